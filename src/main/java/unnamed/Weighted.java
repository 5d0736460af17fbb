/*
 * Marks fields or types with a double weight that stays readable at runtime through reflection.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Retention可以用来修饰注解，是注解的注解，称为元注解。
 * Documented 表示注解是否存在于JavaDoc中
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface Weighted {
	// Has no default, so each use must supply a weight.
	double value();
}
