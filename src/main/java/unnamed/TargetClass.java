package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于保存需要注入资源文件的目标类信息
 */

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface TargetClass {
    /**
     * 其值为要注入的目标类对象
     */
    Class<?> value();

    /**
     * 该目标类是否需要注入，true为需要注入，否则，为不需要注入
     */
    boolean enabled() default true;
}
