/*
 * Builds either a message string or an exception object from the value and kind given at
 * construction. get does the work only when it is called.
 */
package app.s3.adapters;

import java.util.function.Supplier;

import software.amazon.awssdk.utils.SystemSetting;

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
			// Kind 0 needs a String value, which is appended to the fixed prefix.
			return "Reported service date: " + (String)value;
			
		default:
			// Any other kind needs a SystemSetting. The exception is returned, not thrown, and its
			// message names both the environment variable and the property.
			SystemSetting setting = (SystemSetting)value;
			
			return new IllegalStateException(new StringBuilder("Either the environment variable ").append(setting.environmentVariable()).append(" or the javaproperty ").append(setting.property()).append(" must be set.").toString());
		}		
	}		
}
