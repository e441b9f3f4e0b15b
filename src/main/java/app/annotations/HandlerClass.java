/*
 * Method annotation carrying one class reference, kept at run time and exempt from shrinker
 * removal through @Keep.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import androidx.annotation.Keep;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@Keep
public @interface HandlerClass {
    Class<?> value();
}
