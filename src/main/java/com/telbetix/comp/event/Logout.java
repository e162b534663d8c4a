/*
 * CDI qualifier for logout event fields and parameters; its function member, empty by default, is
 * compared when observers are matched.
 */
package com.telbetix.comp.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

/**
 * <p>Qualifier for logout events.</p>
 * 
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.PARAMETER, ElementType.FIELD })
public @interface Logout {
	 String function() default "";
}
