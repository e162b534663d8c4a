/*
 * Builds browser URLs for image and icon resources identified by a tipo;parametro;codice triple.
 * Images first ask the CDI ImageLocator for a replacement icon and otherwise point at the
 * telbetixImages JSF resource library. Icons always point at the telbetixIcons library. Resource
 * strings are URL-encoded twice before being placed after /javax.faces.resource/.
 */
package com.telbetix.util.img;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;

import javax.enterprise.inject.spi.CDI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageUtil {


    private static final Logger LOGGER = LoggerFactory.getLogger(ImageUtil.class);



    private static final String BASE_RESOURCE_URL = "/javax.faces.resource/";
    private static final String LIB_IMAGE_URL_SUFFIX = ".jsf?ln=telbetixImages";
    private static final String LIB_ICON_URL_SUFFIX = ".jsf?ln=telbetixIcons";
    /**
     * MessageFormat renders a null argument as the text "null", so a missing part appears
     * literally in the resource.
     */
    private static final String RESOURCE_TPL = "{0};{1};{2}";





    /**
     * External images return their external URL unchanged. Objects that carry an image keep it in
     * codice: with at least three ';' fields the first three are used, so J1;PATHFILE;C:\a.png
     * gives tipo J1, parametro PATHFILE and codice C:\a.png; otherwise the whole codice is the
     * resource. Any other object uses its own tipo, parametro and codice.
     */
    public static String calculateImageUrl(final TelbetixObject so, final String contextRoot) {
        final String imageUrl;
        if (so.isExternalImage()) {
            imageUrl = so.getImageExternalURL();
        } else if (so.hasImage()) {
            final String[] split = so.getCodice().split(";", 4);
            if (split.length >= 3) {
                imageUrl = calculateImageUrlResource(contextRoot, split[0], split[1], split[2]);
            } else {
                imageUrl = calculateImageUrlResource(contextRoot, so.getCodice());
            }
        } else {
            imageUrl = calculateImageUrlResource(contextRoot, so.getTipo(), so.getParametro(), so.getCodice());
        }
        return imageUrl;
    }




    public static String calculateImageUrlResource(final String contextRoot, final String tipo, final String parametro, final String codice) {
        return calculateKetchupImageOrIconResource(contextRoot, MessageFormat.format(RESOURCE_TPL, tipo, parametro, codice));
    }

    /**
     * 
     * @param contextRoot context root of the application
     * @param resource image resource in the form tipo;parametro;codice
     * @return image URL
     */
    public static String calculateImageUrlResource(final String contextRoot, final String resource) {
        return 	calculateKetchupImageOrIconResource(contextRoot, resource);

    }

    /**
     * Icons bypass the ImageLocator replacement and always use the telbetixIcons library.
     */
    public static String calculateIconUrl(final TelbetixObject so, final String contextRoot) {
        return calculateIconUrlResource(contextRoot, so.getTipo(), so.getParametro(), so.getCodice());

    }

    public static String calculateIconUrlResource(final String contextRoot, final String tipo, final String parametro, final String codice) {
        return calculateUrlResource(contextRoot, MessageFormat.format(RESOURCE_TPL, tipo, parametro, codice), LIB_ICON_URL_SUFFIX);
    }

    public static String calculateUrlResource(final String contextRoot, final String resource, final String libSuffix) {
        return contextRoot + BASE_RESOURCE_URL + encodeResource(resource) + libSuffix;
    }

    /**
     * A non-null replacement from ImageLocator is returned as is, without contextRoot or encoding.
     * The locator is looked up from CDI on every call.
     */
    public static String calculateKetchupImageOrIconResource(final String contextRoot, final String resource) {
    	final ImageLocator imageLocator = CDI.current().select(ImageLocator.class).get();
    	final TelbetixObject so = new TelbetixObject(resource);
    	String ico = imageLocator.getReplacementIcon(so.getTipo(), so.getParametro(),so.getCodice());
    	return  ico!=null ? ico : calculateUrlResource(contextRoot, resource, LIB_IMAGE_URL_SUFFIX);
    	
    }
    
    private static String encodeResource(String resource) {
        try {
            // Double encoding turns A;B into A%3BB and then into A%253BB. Java always supports
            // UTF-8, so the fallback to the raw resource is not reached in practice.
            return URLEncoder.encode(URLEncoder.encode(resource, StandardCharsets.UTF_8.name()), StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("Error when encoding resource ", resource, e);
            return resource ;
        }
    }


}
