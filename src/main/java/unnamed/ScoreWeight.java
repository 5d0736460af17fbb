/*
 * Annotation for fields and types, retained at runtime, so reflection can read its required double
 * weight.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface ScoreWeight {
    /**
     * 用于加权的权重
     */
    double weight();
}
