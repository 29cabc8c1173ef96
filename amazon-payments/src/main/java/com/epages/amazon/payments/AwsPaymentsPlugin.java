/*
 * Wires the Amazon Payments feature into Guice. It registers the default config file, the JAX-RS
 * resources and exception mapper, and binds each service interface to its implementation.
 * Converters from Amazon SDK models to the plugin's own types are bound by full generic type, so
 * converters that differ only in source type (API model versus IPN model) stay distinct bindings.
 * Three notification handlers are collected into one set of IPNService. The notification parser is
 * built by a provider method from the "commons" properties.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.OffAmazonPaymentsServiceConfig;
import com.amazonservices.mws.offamazonpayments.model.GetOrderReferenceDetailsResponse;
import com.amazonservices.mws.offamazonpayments.model.OrderReferenceDetails;
import com.amazonservices.mws.offamazonpayments.model.SetOrderReferenceDetailsResponse;
import com.amazonservices.mws.offamazonpaymentsipn.INotificationParser;
import com.amazonservices.mws.offamazonpaymentsipn.NotificationParserFactory;
import com.amazonservices.mws.offamazonpaymentsipn.model.OrderReference;
import com.epages.plugin.AbstractPlugin;
import com.epages.plugin.Feature;
import com.google.inject.Provides;
import com.google.inject.TypeLiteral;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.name.Names;

import java.util.Properties;

import javax.inject.Inject;
import javax.inject.Named;

import org.springframework.core.convert.converter.Converter;

@Feature("AmazonPayments")
public final class AwsPaymentsPlugin extends AbstractPlugin {

	@Override
	protected void configure() {
		bindToDefaultConfig("conf/amazon-payments.conf");
		bindToJaxRs(AwsPaymentsExceptionMapper.class);
		// The provider method ipnParserProvider below asks for Properties named "commons", so
		// without this binding Guice cannot create an INotificationParser.
		bind(Properties.class).annotatedWith(Names.named("commons")).toProvider(AmazonPaymentsCommonConfigPropertiesProvider.class);
		bind(AmazonPaymentsConfig.class).to(AmazonPaymentsConfigImpl.class);
		bind(AwsPaymentsService.class).to(AwsPaymentsServiceImpl.class);
		bind(APICheckService.class).to(APICheckServiceImpl.class);
		bind(HttpConnectionService.class).to(HttpConnectionServiceImpl.class);
		bindToJaxRs(AwsPaymentsResource.class);
		
		bindToJaxRs(OrderResource.class);
		bind(OrderReferenceService.class).to(OrderReferenceServiceImpl.class);
		// An anonymous TypeLiteral subclass keeps the generic arguments at runtime, so Guice sees
		// Converter<OrderReferenceDetails, OrderReferenceInfo> and
		// Converter<GetOrderReferenceDetailsResponse, OrderReferenceInfo> as separate keys. A raw
		// Converter binding would make these four bindings collide.
		bind(new TypeLiteral<Converter<OrderReferenceDetails, OrderReferenceInfo>>(){}).to(OrderReferenceDetailsConverter.class);
		bind(new TypeLiteral<Converter<GetOrderReferenceDetailsResponse, OrderReferenceInfo>>(){}).to(GetOrderResponseConverter.class);
		bind(new TypeLiteral<Converter<SetOrderReferenceDetailsResponse, OrderReferenceInfo>>(){}).to(SetOrderResponseConverter.class);
		bind(new TypeLiteral<Converter<OrderReference, OrderReferenceInfo>>(){}).to(OrderReferenceDetailsIPNConverter.class);
		
		bindToJaxRs(AuthorizationResource.class);
		bind(AuthorizationService.class).to(AuthorizationServiceImpl.class);
		// Both source types are named AuthorizationDetails but come from different SDK packages,
		// the API model here and the IPN model on the next line, so they are fully qualified. The
		// target is the plugin's own AuthorizationDetails.
		bind(new TypeLiteral<Converter<com.amazonservices.mws.offamazonpayments.model.AuthorizationDetails, AuthorizationDetails>>(){}).to(AuthorizationDetailsConverter.class);
		bind(new TypeLiteral<Converter<com.amazonservices.mws.offamazonpaymentsipn.model.AuthorizationDetails, AuthorizationDetails>>(){}).to(AuthorizationDetailsIPNConverter.class);
		
		bindToJaxRs(CaptureResource.class);
		bind(CaptureService.class).to(CaptureServiceImpl.class);
		// The same split as for authorization: one converter for the API CaptureDetails model and
		// one for the IPN model, both producing the plugin's CaptureDetails.
		bind(new TypeLiteral<Converter<com.amazonservices.mws.offamazonpayments.model.CaptureDetails, CaptureDetails>>(){}).to(CaptureDetailsConverter.class);
		bind(new TypeLiteral<Converter<com.amazonservices.mws.offamazonpaymentsipn.model.CaptureDetails, CaptureDetails>>(){}).to(CaptureDetailsIPNConverter.class);

		bindToJaxRs(IPNHandlerResource.class);
		bind(IPNProcessor.class).to(IPNProcessorImpl.class);
		bind(IPNServiceLocator.class).to(IPNServiceLocatorImpl.class);
		bind(IPNParser.class).to(IPNParserImpl.class);

		// Multibinder makes a Set<IPNService> injectable. Each handler added here returns a
		// different NotificationType from getNotificationType. A handler for a further
		// notification type only becomes part of the set once it gets its own addBinding line.
		Multibinder<IPNService> newSetBinder = Multibinder.newSetBinder(binder(), IPNService.class);
		newSetBinder.addBinding().to(IPNAuthorizationService.class);
		newSetBinder.addBinding().to(IPNCaptureService.class);
		newSetBinder.addBinding().to(IPNOrderReferenceService.class);
	}
	
	/**
	 * With no scope annotation, Guice calls this for each injection. An IPN request carries no
	 * seller settings, so the parser's config holds the "commons" properties alone.
	 */
	@Provides
	@Inject
	public INotificationParser ipnParserProvider(@Named("commons") Properties commonProperties) {
		return new NotificationParserFactory(new OffAmazonPaymentsServiceConfig(commonProperties)).createNewInstance();
	}

}
