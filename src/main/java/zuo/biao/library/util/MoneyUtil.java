/*
 * Formats and multiplies money amounts with BigDecimal, and maps currency index constants to
 * display symbols.
 */
package zuo.biao.library.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MoneyUtil {
	public final static int CURRENCY_USA = 0;
	public final static int CURRENCY_EUR = 1;
	public final static int CURRENCY_CNY = 2;
	public final static int CURRENCY_GBP = 3;
	public final static int CURRENCY_CAD = 4;

	public static String getFormatMoneyValue(BigDecimal value){
		if(value == null){
			return "0.00";
		}
		// The pattern 0.00 gives exactly two decimals with half-even rounding by default, so 2.345
		// formats as 2.34 and 2.355 as 2.36.
		DecimalFormat df=new DecimalFormat("0.00");
	    return df.format(value);
	}
	public static BigDecimal getMultiTotal(BigDecimal value1,float value2){
		if(value1 == null){
			// A null amount yields zero rather than a null product.
			return new BigDecimal(0);
		}
		return value1.multiply(new BigDecimal(value2));
	}
	public static String getFormatMoneyValue(float value){
		DecimalFormat df=new DecimalFormat("0.00");
	    return df.format(value);	    
	}
	public static BigDecimal getMultiTotal(float value1,float value2){
		// new BigDecimal(float) widens to double and keeps its exact binary value, so 0.1f becomes
		// 0.100000001490116119384765625 and products carry those digits until formatted.
		return new BigDecimal(value1).multiply(new BigDecimal(value2));
	}
	public static BigDecimal getMultiTotal(float value1,float value2,float value3){
		return new BigDecimal(value1).multiply(new BigDecimal(value2)).multiply(new BigDecimal(value3));
	}
	public static BigDecimal getMultiTotal(float value1,float value2,float value3,float value4){
		return new BigDecimal(value1).multiply(new BigDecimal(value2)).multiply(new BigDecimal(value3)).multiply(new BigDecimal(value4));
	}
	public static String getMoneySymbol(int mMoneyType_index){
		
		// An index outside 0 to 4 matches no case and keeps the dollar sign.
		String strTemp = "$";
		switch (mMoneyType_index)
		{
		case CURRENCY_USA:
			strTemp = "$";
			break;
		case CURRENCY_EUR:
		    strTemp = "€";
			break;
		case CURRENCY_CNY:
			strTemp = "¥";
			break;
		case CURRENCY_GBP:
			strTemp = "£";
			break;
		case CURRENCY_CAD:
			strTemp = "Can$";
			break;
		}

		return strTemp;

	}
}
