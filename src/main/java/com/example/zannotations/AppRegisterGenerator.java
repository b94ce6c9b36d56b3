/*
 * Marks a type with a package name and a register template class for annotation processors to
 * read.
 */
package com.example.zannotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE) //注解作用域只在java源码阶段
@Target({ElementType.TYPE})
public @interface AppRegisterGenerator {
    String  packageName();
    Class<?> registerTemplate();
}
