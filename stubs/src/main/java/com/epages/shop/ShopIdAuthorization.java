package com.epages.shop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the shop platform's marker of resources whose shop id the caller must be
 * authorized for (stubs/). The host example has no sign-in, so nothing checks it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface ShopIdAuthorization {
}
