package com.epages.host;

import com.epages.ep6.rest.client.InvocationBuilderFactory;
import com.epages.plugin.AbstractPlugin;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.sun.net.httpserver.HttpServer;

import java.net.URI;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.core.Feature;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.hk2.api.ServiceLocator;
import org.glassfish.jersey.InjectionManagerProvider;
import org.glassfish.jersey.jackson.JacksonFeature;
import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.server.ServerProperties;
import org.glassfish.jersey.server.validation.ValidationFeature;
import org.jvnet.hk2.guice.bridge.api.GuiceBridge;
import org.jvnet.hk2.guice.bridge.api.GuiceIntoHK2Bridge;

/**
 * Host example (stubs/): stands in for the shop platform that loads a plug-in. It creates the
 * Guice injector from the plug-in, serves every class the plug-in passed to bindToJaxRs with
 * Jersey on localhost, and stands in for the shop's REST API that notifications are sent to.
 * Usage: PluginHost <plug-in class> <port>
 */
public final class PluginHost {

	private PluginHost() {
	}

	public static void main(String[] args) throws Exception {
		start(args[0], Integer.parseInt(args[1]));
		System.out.println(args[0] + " serves on http://localhost:" + args[1] + "/");
		Thread.currentThread().join();
	}

	public static HttpServer start(String pluginClass, int port) throws ReflectiveOperationException {
		AbstractPlugin plugin = (AbstractPlugin) Class.forName(pluginClass).getDeclaredConstructor().newInstance();
		Injector injector = Guice.createInjector(plugin);
		URI base = URI.create("http://localhost:" + port + "/");
		System.getProperties().putIfAbsent(InvocationBuilderFactory.SHOP_REST_URL, base.toString());

		ResourceConfig config = new ResourceConfig(JacksonFeature.class, ValidationFeature.class, ShopNotifications.class);
		config.property(ServerProperties.BV_SEND_ERROR_IN_RESPONSE, true);
		plugin.getJaxRsClasses().forEach(config::register);
		// Jersey creates the per-request resources; their @Inject members come from the plug-in's
		// bindings through the Guice bridge.
		config.register((Feature) context -> {
			ServiceLocator locator = InjectionManagerProvider.getInjectionManager(context).getInstance(ServiceLocator.class);
			GuiceBridge.getGuiceBridge().initializeGuiceBridge(locator);
			locator.getService(GuiceIntoHK2Bridge.class).bridgeGuiceInjector(injector);
			return true;
		});
		return JdkHttpServerFactory.createHttpServer(base, config);
	}

	/**
	 * Stand-in for the shop's REST API that takes payment notifications: prints what it receives.
	 */
	@Path("shops/{shopId}/payments/amazon/notifications/{type}")
	public static final class ShopNotifications {

		@POST
		@Consumes(MediaType.APPLICATION_JSON)
		public Response receive(@PathParam("shopId") String shopId, @PathParam("type") String type, String json) {
			System.out.println("shop " + shopId + " received " + type + " notification: " + json);
			return Response.noContent().build();
		}
	}
}
