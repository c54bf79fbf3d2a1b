/*
 * Turns plan data into remaining-item counts and localized description text, and maps currency
 * indexes to codes. calcSingleNumberOfRemaining and genPriceDesc both treat null Integer fields as
 * 0, try the first rate set, then the second (the ...1 fields), and otherwise fall back to the
 * fixed counts. genPriceDesc builds each line through appendSingleLineDesc. A static Currency map
 * is kept through a setter and getter.
 */
package zuo.biao.library.util;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;

import java.text.NumberFormat;
import java.util.Map;

import zuo.biao.library.R;
import zuo.biao.library.model.ListsWithRateVo;
import zuo.biao.library.model.PlanRemainingVo;
import zuo.biao.library.model.PricingContentVo;

public class PricingUtil {

    /**
     * For "photo" and types containing "tlvideo", the pool is divided by the matching rate and
     * added to the fixed count. The first rate set is used when thumb_rate, thumbtl_rate and
     * virtual_num are all positive, else the second set under the same test. Example: thumbnail 5,
     * virtual_num 100, thumb_rate 20 gives 5 + 100/20 = 10 for "photo". Types containing "hdphoto"
     * or "hdvideo" return origphoto or origvideo, and any other type gives 0.
     */
    public static int calcSingleNumberOfRemaining(PlanRemainingVo planRemainingVo, String type) {
        int singleNumber = 0;
        try {
            Integer hdphoto_rate = 0;
            Integer thumbtl_rate=0;
            Integer thumb_rate=0;
            Integer hdvideo_rate=0;
            Integer hdphoto_rate1 = 0;
            Integer thumbtl_rate1=0;
            Integer thumb_rate1=0;
            Integer hdvideo_rate1=0;

            Integer thumbnail=0;
            Integer thumbtlvideo=0;
            Integer origphoto=0;
            Integer origvideo=0;
            Integer virtual_num = 0;
            Integer virtual_num1 = 0;

            // A null field keeps its default 0, so nothing unboxes null.
            if(planRemainingVo.getPhotoRate()!=null) hdphoto_rate = planRemainingVo.getPhotoRate();
            if(planRemainingVo.getThumbTLRate()!=null) thumbtl_rate = planRemainingVo.getThumbTLRate();
            if(planRemainingVo.getThumbRate()!=null) thumb_rate = planRemainingVo.getThumbRate();
            if(planRemainingVo.getVideoRate()!=null) hdvideo_rate = planRemainingVo.getVideoRate();
            if(planRemainingVo.getPhotoRate1()!=null) hdphoto_rate1 = planRemainingVo.getPhotoRate1();
            if(planRemainingVo.getThumbTLRate1()!=null) thumbtl_rate1 = planRemainingVo.getThumbTLRate1();
            if(planRemainingVo.getThumbRate1()!=null) thumb_rate1 = planRemainingVo.getThumbRate1();
            if(planRemainingVo.getVideoRate1()!=null) hdvideo_rate1 = planRemainingVo.getVideoRate1();

            if(planRemainingVo.getThumbnail() != null) thumbnail = planRemainingVo.getThumbnail();
            if(planRemainingVo.getThumbtlvideo()!= null) thumbtlvideo = planRemainingVo.getThumbtlvideo();
            if(planRemainingVo.getOrigphoto()!=null) origphoto = planRemainingVo.getOrigphoto();
            if(planRemainingVo.getOrigvideo()!=null) origvideo = planRemainingVo.getOrigvideo();
            if(planRemainingVo.getVirtualnum()!=null) virtual_num = planRemainingVo.getVirtualnum();
            if(planRemainingVo.getVirtualnum1()!=null) virtual_num1 = planRemainingVo.getVirtualnum1();

            // Only "photo" is matched exactly; the rest are substring tests in this order. A null
            // type or planRemainingVo throws, and the catch returns 0.
            if(type.equals("photo")){
                // Both rates must be positive even though only thumb_rate is divided by here, so
                // thumbtl_rate 0 moves the choice to the second set.
                if (thumb_rate > 0 && thumbtl_rate > 0 && virtual_num > 0) {
                    singleNumber = thumbnail + virtual_num/thumb_rate;
                }else if (thumb_rate1 > 0 && thumbtl_rate1 > 0 && virtual_num1 > 0){
                    singleNumber = thumbnail + virtual_num1/thumb_rate1;
                }else{
                    singleNumber = thumbnail;
                }
            }else if(type.contains("tlvideo")){
                // Here the pool is divided by thumbtl_rate: virtual_num 100 with thumbtl_rate 50
                // adds 2.
                if (thumb_rate > 0 && thumbtl_rate > 0 && virtual_num > 0) {
                    singleNumber = thumbtlvideo + virtual_num/thumbtl_rate;
                }else if (thumb_rate1 > 0 && thumbtl_rate1 > 0 && virtual_num1 > 0){
                    singleNumber = thumbtlvideo + virtual_num1/thumbtl_rate1;
                }else{
                    singleNumber = thumbtlvideo;
                }
            }else if(type.contains("hdphoto")){
                singleNumber = origphoto;
            }else if(type.contains("hdvideo")){
                singleNumber = origvideo;
            }

        }catch(Exception e){
            return  singleNumber;
        }
        return singleNumber;
    }

    /**
     * The number is grouped by the default locale's format before substitution, so 12345 becomes
     * "12,345" in English. The resource's placeholder must take a String, such as %s.
     */
    public static String appendSingleLineDesc(Context context, int resId, int number) {
        return String.format(context.getResources().getString(resId), NumberFormat.getNumberInstance().format(number));
    }

    /**
     * Two-number form; both placeholders are filled in order.
     */
    public static String appendSingleLineDesc(Context context, int resId, int number1, int number2) {
        return String.format(context.getResources().getString(resId), NumberFormat.getNumberInstance().format(number1), NumberFormat.getNumberInstance().format(number2));
    }

    /**
     * Always requests the full form, whose items are split by newlines.
     */
    public static String genPriceDesc(PricingContentVo feature, ListsWithRateVo rates, Context context, boolean hasD) {
        return genPriceDesc(feature,rates,context,true,hasD);
    }

    /**
     * With a usable rate set (first set before second), the text is photos as
     * virtual_num/thumb_rate and, unless hasD, the separator plus tl videos as
     * virtual_num/thumbtl_rate. Otherwise it lists only the nonzero fixed counts, in the order
     * photos, tl videos, HD photos, videos. Exceptions are logged and the text built so far is
     * returned, so a null feature or rates gives an empty string.
     */
    public static String genPriceDesc(PricingContentVo feature, ListsWithRateVo rates, Context context, boolean isFullDesc, boolean hasD) {
        String contentDesc = "";
        try{
            Integer hdphoto_rate = 0;
            Integer thumbtl_rate=0;
            Integer thumb_rate=0;
            Integer hdvideo_rate=0;
            Integer hdphoto_rate1 = 0;
            Integer thumbtl_rate1=0;
            Integer thumb_rate1=0;
            Integer hdvideo_rate1=0;

            Integer thumbnail=0;
            Integer thumbtlvideo=0;
            Integer origphoto=0;
            Integer origvideo=0;
            Integer virtual_num = 0;
            Integer virtual_num1 = 0;

            if (rates.getPhotoRate() != null) hdphoto_rate = rates.getPhotoRate();
            if (rates.getThumbTLRate() != null) thumbtl_rate = rates.getThumbTLRate();
            if (rates.getThumbRate() != null) thumb_rate = rates.getThumbRate();
            if (rates.getVideoRate() != null) hdvideo_rate = rates.getVideoRate();
            if (rates.getPhotoRate1() != null) hdphoto_rate1 = rates.getPhotoRate1();
            if (rates.getThumbTLRate1() != null) thumbtl_rate1 = rates.getThumbTLRate1();
            if (rates.getThumbRate1() != null) thumb_rate1 = rates.getThumbRate1();
            if (rates.getVideoRate1() != null) hdvideo_rate1 = rates.getVideoRate1();

            if (feature.getThumbnail() != null) thumbnail = feature.getThumbnail();
            if (feature.getThumbTLVideo() != null) thumbtlvideo = feature.getThumbTLVideo();
            if (feature.getOrigphoto() != null) origphoto = feature.getOrigphoto();
            if (feature.getOrigvideo() != null) origvideo = feature.getOrigvideo();
            if (feature.getVirtualnum() != null) virtual_num = feature.getVirtualnum();
            if (feature.getVirtualnum1() != null) virtual_num1 = feature.getVirtualnum1();

            String separator = context.getString(R.string.plan_content_seperator_t0r1a2c3a4m);

            if (thumb_rate > 0 && thumbtl_rate > 0 && virtual_num > 0) {
                // Example: virtual_num 300, thumb_rate 20, thumbtl_rate 60 gives 15 photos. With
                // hasD false, the separator and 5 tl videos follow, with a newline before them
                // when isFullDesc.
                contentDesc = appendSingleLineDesc(context, R.string.plan_content_Photo_t0r1a2c3a4m, virtual_num / thumb_rate);
                if (!hasD)
                    contentDesc += separator + (isFullDesc ? "\n" : "") + appendSingleLineDesc(context, R.string.value_tlvideos_t0r1a2c3a4m, virtual_num / thumbtl_rate);
            }else if (thumb_rate1 > 0 && thumbtl_rate1 > 0 && virtual_num1 > 0){
                contentDesc = appendSingleLineDesc(context, R.string.plan_content_Photo_t0r1a2c3a4m, virtual_num1 / thumb_rate1);
                if (!hasD)
                    contentDesc += separator + (isFullDesc ? "\n" : "") + appendSingleLineDesc(context, R.string.value_tlvideos_t0r1a2c3a4m, virtual_num1 / thumbtl_rate1);
            }else {
                if (thumbnail != 0)
                    contentDesc = appendSingleLineDesc(context, R.string.plan_content_Photo_t0r1a2c3a4m, thumbnail);
                if (thumbtlvideo != 0) {
                    // A newline is added only between items and only when isFullDesc, so the text
                    // never starts with one; otherwise items are joined directly.
                    if (!StringUtils.isEmpty(contentDesc) && isFullDesc) contentDesc += "\n";
                    contentDesc += appendSingleLineDesc(context, R.string.value_tlvideos_t0r1a2c3a4m, thumbtlvideo);
                }
                if (origphoto != 0) {
                    if (!StringUtils.isEmpty(contentDesc) && isFullDesc) contentDesc += "\n";
                    contentDesc += appendSingleLineDesc(context, R.string.plan_content_HDPhoto_t0r1a2c3a4m, origphoto);
                }
                if (origvideo != 0) {
                    if (!StringUtils.isEmpty(contentDesc) && isFullDesc) contentDesc += "\n";
                    // Without hasD the count goes through the seconds resource as-is. With hasD it
                    // is divided by 10 using integer division, so 25 shows as 2.
                    if (!hasD)
                        contentDesc += appendSingleLineDesc(context, R.string.plan_content_Video_sec_t0r1a2c3a4m, origvideo);
                    else
                        contentDesc += appendSingleLineDesc(context, R.string.plan_content_Video_t0r1a2c3a4m, origvideo / 10);
                }
            }
        }catch(Exception e){ZLog.d("genPriceDesc:"+e);}
        return contentDesc;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing PricingUtil instance.
     */
    public class Currency {
        private String name; // 币种名称
        private String abbr; // 币种缩写
        private String symbol; // 币种符号

        public String getAbbr() {
            return abbr;
        }
        public String getName() {
            return name;
        }
        public String getSymbol() {
            return symbol;
        }
        public void setAbbr(String abbr) {
            this.abbr = abbr;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
    /**
     * Static and null until setMapCountries stores a map. The setter keeps the caller's map
     * itself, so later changes to it show through the getter.
     */
    private static Map<String, Currency> mapCountries;

    /**
     * Null and any index outside 0 to 4, for example 7 or -1, fall back to "USD".
     */
    public static String getCurrencyCode(Integer currency) {
        if(currency==null) return "USD";
        switch (currency) {
            case 0:
                return "USD";
            case 1:
                return "EUR";
            case 2:
                return "CNY";
            case 3:
                return "GBP";
            case 4:
                return "CAD";
            default:
                return "USD";
        }
    }

    public static Map<String, Currency> getMapCountries() {
        return mapCountries;
    }

    public static void setMapCountries(Map<String, Currency> mapCountries) {
        PricingUtil.mapCountries = mapCountries;
    }
}
