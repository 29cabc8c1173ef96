package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.model.GetOrderReferenceDetailsResponse;
import com.amazonservices.mws.offamazonpayments.model.OrderReferenceDetails;
import com.amazonservices.mws.offamazonpayments.model.SetOrderReferenceDetailsResponse;
import com.amazonservices.mws.offamazonpaymentsipn.INotificationParser;
import com.amazonservices.mws.offamazonpaymentsipn.NotificationParser;
import com.amazonservices.mws.offamazonpaymentsipn.model.OrderReference;
import com.epages.plugin.AbstractPlugin;
import com.epages.plugin.Feature;
import com.google.inject.Provides;
import com.google.inject.TypeLiteral;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.name.Names;

import java.util.Properties;

import org.springframework.core.convert.converter.Converter;

/**
 * Plugin wiring for the Amazon Payments feature. It binds the REST resources, services, converters
 * and IPN handlers, and reads defaults from conf/amazon-payments.conf.
 */
@Feature("AmazonPayments")
public final class AwsPaymentsPlugin extends AbstractPlugin {

	@Override
	protected void configure() {
		bindToDefaultConfig("conf/amazon-payments.conf");
		
		bindToJaxRs(AwsPaymentsExceptionMapper.class);
		
		// The "commons" name must match the @Named qualifier in AwsPaymentsServiceConfigBuilder,
		// or that constructor cannot be injected.
		bind(Properties.class).annotatedWith(Names.named("commons")).toProvider(AwsmazonPaymentCommonConfigPropertiesProvider.class);
		bind(AmazonPaymentsConfig.class).to(AmazonPaymentsConfigImpl.class);
		bind(AwsPaymentsService.class).to(AwsPaymentsServiceImpl.class);
		bindToJaxRs(AwsPaymentsResource.class);
		
		bindToJaxRs(OrderResource.class);
		bind(OrderReferenceService.class).to(OrderReferenceServiceImpl.class);
		// Converters are bound by TypeLiteral because generic type arguments are erased at
		// runtime. Each source type needs its own binding.
		bind(new TypeLiteral<Converter<OrderReferenceDetails,OrderReferenceInfo>>() {}).to(OrderReferenceDetailsConverter.class);
		bind(new TypeLiteral<Converter<GetOrderReferenceDetailsResponse,OrderReferenceInfo>>() {}).to(GetOrderResponseConverter.class);
		bind(new TypeLiteral<Converter<SetOrderReferenceDetailsResponse,OrderReferenceInfo>>() {}).to(SetOrderResponseConverter.class);
		bind(new TypeLiteral<Converter<OrderReference,OrderReferenceInfo>>() {}).to(OrderReferenceDetailsIPNConverter.class);
		
		bindToJaxRs(AuthorizationResource.class);
		bind(AuthorizationService.class).to(AuthorizationServiceImpl.class);
		// The two AuthorizationDetails sources come from different packages, so they are told
		// apart only by fully qualified name.
		bind(new TypeLiteral<Converter<com.amazonservices.mws.offamazonpayments.model.AuthorizationDetails, AuthorizationDetails>>() {}).to(AuthorizationDetailsConverter.class);
		bind(new TypeLiteral<Converter<com.amazonservices.mws.offamazonpaymentsipn.model.AuthorizationDetails,AuthorizationDetails>>() {}).to(AuthorizationDetailsIPNConverter.class);
		
		bindToJaxRs(CaptureResource.class);
		bind(CaptureService.class).to(CaptureServiceImpl.class);
		bind(new TypeLiteral<Converter<com.amazonservices.mws.offamazonpayments.model.CaptureDetails, CaptureDetails>>() {}).to(CaptureDetailsConverter.class);
		bind(new TypeLiteral<Converter<com.amazonservices.mws.offamazonpaymentsipn.model.CaptureDetails, CaptureDetails>>() {}).to(CaptureDetailsIPNConverter.class);
		
		
		bindToJaxRs(IPNHandler.class);
		bind(IPNProcessor.class).to(IPNProcessorImpl.class);
		bind(IPNServiceLocator.class).to(IPNServiceLocatorImpl.class);
		bind(IPNParser.class).to(IPNParserImpl.class);
		
		// Every IPNService added here ends up in one injected Set<IPNService>. A new notification
		// type needs its own addBinding line.
		Multibinder<IPNService> newSetBinder = Multibinder.newSetBinder(binder(), IPNService.class);
		newSetBinder.addBinding().to(IPNAuthorizationService.class);
		newSetBinder.addBinding().to(IPNCaptureService.class);
		newSetBinder.addBinding().to(IPNOrderReferenceService.class);
	}

	/**
	 * This provider method is unscoped, so each injection point receives a new NotificationParser.
	 */
	@Provides
	public INotificationParser ipnParserProvides() {
		return new NotificationParser();
	}

}
