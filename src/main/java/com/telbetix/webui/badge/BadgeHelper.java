/*
 * Turns badge markup in a text into Badge objects, and copies a Badge's three fields into a
 * BadgeDTO. The two static methods are independent of each other.
 */
package com.telbetix.webui.badge;

import com.telbetix.ketchup.dto.ui.BadgeDTO;

import it.zenviro.comp.matrix.Badge;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class BadgeHelper {

	/**
	 * Matches case-insensitively, so b(...) counts too. The group stops at the first ')', so badge
	 * text can't contain one.
	 */
	private static final Pattern BADGE = Pattern.compile("(?i)B\\(([^)]*)\\)");

	/**
	 * Each B(text;position;icon) group gives a badge, in order; missing or blank parts are null.
	 */
	public static List<Badge> extractBadges(String text) {
		List<Badge> badges = new ArrayList<>();
		if (text != null) {
			Matcher m = BADGE.matcher(text);
			while (m.find()) {
				// split drops trailing empty strings, so part() supplies null for missing slots.
				// For example, "B(New; TR)" gives text New, position TR and icon null, and "B()"
				// gives all nulls.
				String[] parts = m.group(1).split(";");
				badges.add(new Badge(part(parts, 0), part(parts, 1), part(parts, 2)));
			}
		}
		return badges;
	}

	public static BadgeDTO createBadgeDtoWithBadge(Badge badge) {
		BadgeDTO dto = new BadgeDTO();
		dto.setText(badge.getText());
		dto.setPosition(badge.getPosition());
		dto.setIcon(badge.getIcon());
		return dto;
	}

	private static String part(String[] parts, int index) {
		return index < parts.length ? StringUtils.trimToNull(parts[index]) : null;
	}
}
