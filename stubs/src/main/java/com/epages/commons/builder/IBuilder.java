package com.epages.commons.builder;

/**
 * Stand-in for the shop platform's builder interface (stubs/).
 */
public interface IBuilder<T> {
	T build();
}
