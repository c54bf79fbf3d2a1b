package app.s3.adapters;

import java.util.function.Supplier;

import util.EnvironmentSetting;

/**
 * kind 0 expects a String value; any other kind expects an EnvironmentSetting and returns an
 * IllegalStateException rather than throwing it.
 */
public final class MessageSupplier implements Supplier<Object> {
	public final int kind;
	public final Object value;
	
	public MessageSupplier (Object value, int kind) {
		this.kind = kind; this.value = value;
	}
	
	@Override
	public final Object get () {
		switch (kind) {
		case 0:
			return android.support.v4.media.e_2.f("Reported service date: ", (String)value);
			
		default:
			EnvironmentSetting setting = (EnvironmentSetting)value;
			
			return new IllegalStateException(android.support.v4.media.g_2.h("Either the environment variable ").append(setting.environmentVariable()).append(" or the javaproperty ").append(setting.property()).append(" must be set.").toString());
		}		
	}		
}
