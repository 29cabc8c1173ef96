package com.epages.plugin;

import com.google.inject.AbstractModule;
import com.google.inject.name.Names;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for the shop platform's plug-in base class (stubs/): a Guice module that makes the
 * plug-in's default config injectable by name and collects the JAX-RS classes the host serves.
 */
public abstract class AbstractPlugin extends AbstractModule {

	private final List<Class<?>> jaxRsClasses = new ArrayList<>();

	/**
	 * Loads the properties file from the class path; each key becomes an @Named constant.
	 */
	protected void bindToDefaultConfig(String resource) {
		Properties properties = new Properties();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(resource)) {
			if (in == null) {
				throw new IllegalStateException(resource + " is not on the class path");
			}
			properties.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		Names.bindProperties(binder(), properties);
	}

	protected void bindToJaxRs(Class<?> jaxRsClass) {
		jaxRsClasses.add(jaxRsClass);
	}

	/**
	 * The resources and providers passed to bindToJaxRs, filled once the injector is created.
	 */
	public List<Class<?>> getJaxRsClasses() {
		return jaxRsClasses;
	}
}
