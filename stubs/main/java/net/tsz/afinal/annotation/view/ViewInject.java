/*
 * Stand-in for afinal's ViewInject annotation (the afinal library is not served): the id of the
 * view that FinalActivity puts into the field, and the name of the method that its click calls.
 */
package net.tsz.afinal.annotation.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
	int id();

	String click() default "";
}
