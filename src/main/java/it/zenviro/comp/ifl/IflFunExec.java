/*
 * Declares an attribute-less injection qualifier, kept at runtime, for fields, methods and
 * parameters.
 */
package it.zenviro.comp.ifl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER })
public @interface IflFunExec {

}
