/*
 * Runtime-visible annotation for types and fields, with a required string value and an optional
 * class that defaults to Void.class.
 */
package com.fenronix.khb.xmlparser.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.FIELD })
public @interface XStreamAlias {
	String value();

	Class<?> impl() default Void.class;
}
