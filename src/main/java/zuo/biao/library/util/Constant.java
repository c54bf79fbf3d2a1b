/*
 * Gathers app-wide constants: integer response codes grouped by feature in the nested
 * ServerCodeConstant class, string keys for device models and notification extras, and two helpers
 * that build per-network video cache folder paths. Callers compare a server reply's code with
 * these ints to pick a branch, and use the strings as agreed names between the code that writes a
 * value and the code that reads it. No field can change after class loading and no method keeps
 * state, so the order of calls does not matter. The int and String fields are compile-time
 * constants that Java copies into calling classes, so a changed value takes effect only once those
 * callers are recompiled.
 */
package zuo.biao.library.util;

import com.blankj.utilcode.util.PathUtils;

/**
 * Every field and method here is static, and ServerCodeConstant's members are static constants
 * too, so all are reached through class names such as
 * Constant.ServerCodeConstant.USER_LOGIN_SUCCESS without making an instance, even though
 * ServerCodeConstant itself is an inner class.
 */
public class Constant {
    // 接口服务器响应码
    public class ServerCodeConstant {
        //用户登录/注册/退出登录
        public static final int USER_LOGIN_SUCCESS = 2200;
        /**
         * Failure codes follow the success code 2200 one step at a time, 2201 through 2208, each
         * naming a separate reason the login failed, so callers test for exact values rather than
         * a range.
         */
        public static final int USER_LOGIN_ERROR = 2201;
        public static final int USER_LOGIN_NOTEXISTENT = 2202;
        public static final int USER_LOGIN_MISTAKE = 2203;
        public static final int USER_LOGIN_HAVEALREADY = 2204;
        public static final int USER_LOGIN_TOKENINVALID = 2205;
        public static final int USER_LOGIN_WECHATCODE_ERROR = 2206;
        public static final int USER_LOGIN_WECHATOPENID_ERROR = 2207;
        public static final int USER_LOGIN_WECHAT_NOREGISTER = 2208;
        /**
         * Registration opens at 2210, password reset at 2230 and logout at 2240; nothing in this
         * class uses 2220 to 2229, so a new account-flow code can go in that gap without clashing.
         */
        public static final int USER_REGISTER_SUCCESS = 2210;
        public static final int USER_REGISTER_ERROR = 2211;
        public static final int USER_REGISTER_EXISTENT = 2212;
        public static final int USER_REGISTER_INEXISTENCE = 2213;
        public static final int USER_REGISTER_CODEOVERDUE = 2214;
        public static final int USER_FORGET_SUCCESS = 2230;
        public static final int USER_FORGET_ERROR = 2231;
        public static final int USER_FORGET_CODEOVERDUE = 2233;
        public static final int USER_OUTLOGIN_SUCCESS = 2240;
        public static final int USER_OUTLOGIN_ERROR = 2241;
        public static final int USER_NO_PERMISSION_TO_DEVICE = 2242;

        // 23xxx 用户相关 start
        //用户/个人信息
        public static final int USER_PERSONAL_QUERY_SUCCESS = 23100;
        /**
         * Update results run from 23110 to 23114, beside query success at 23100; the last digit
         * names the result, and 23114 is a success variant, so treating only the code ending in 0
         * as success would misread it.
         */
        public static final int USER_PERSONAL_UPDATE_SUCCESS = 23110;
        public static final int USER_PERSONAL_UPDATE_ERROR = 23111;
        public static final int USER_PERSONAL_UPDATE_EXISTENT = 23112;
        public static final int USER_PERSONAL_UPDATE_ORIGINALERROR = 23113;
        public static final int USER_PERSONAL_UPDATE_ORIGINALSUCCESS = 23114;

        //个人设备
        public static final int USER_PERSONAL_DEVICE_QUERY_SUCCESS = 23300;
        /**
         * Device-add outcomes span 23320 to 23328: 23320 is success and each later value is a
         * distinct refusal, from a repeated add (23323) to a device already bound to others
         * (23328).
         */
        public static final int USER_PERSONAL_DEVICE_ADD_SUCCESS = 23320;
        public static final int USER_PERSONAL_DEVICE_ADD_ERROR = 23321;
        public static final int USER_PERSONAL_DEVICE_ADD_POWER = 23322;
        public static final int USER_PERSONAL_DEVICE_ADDED_REPEAT = 23323;
        public static final int USER_PERSONAL_DEVICE_ADD_NOTEXISTENT = 23324;
        public static final int USER_PERSONAL_DEVICE_ADD_SNERROR = 23325;
        public static final int USER_PERSONAL_DEVICE_ADD_NOT_BOUND = 23326;
        public static final int USER_PERSONAL_DEVICE_ADD_NOT_BOUND_GROUP = 23327;
        public static final int USER_PERSONAL_DEVICE_ADD_BOUND_OTHERS = 23328;

        /**
         * In the personal device and contact blocks a code ending in 0 is success, 1 a general
         * error and 2 a permission refusal, as 23330, 23331 and 23332 show for device deletion.
         */
        public static final int USER_PERSONAL_DEVICE_DELETE_SUCCESS = 23330;
        public static final int USER_PERSONAL_DEVICE_DELETE_ERROR = 23331;
        public static final int USER_PERSONAL_DEVICE_DELETE_POWER = 23332;

        //个人联系人
        public static final int USER_PERSONAL_CONTACT_QUERY_SUCCESS = 23200;
        public static final int USER_PERSONAL_CONTACT_ADD_SUCCESS = 23220;
        public static final int USER_PERSONAL_CONTACT_ADD_ERROR = 23221;
        public static final int USER_PERSONAL_CONTACT_ADD_POWER = 23222;
        public static final int USER_PERSONAL_CONTACT_ADD_EXCEED = 23223;

        /**
         * 23224 and 23225 sit inside the add range but report a pending or requested contact
         * rather than a failure, so they need their own branch rather than a generic error
         * message.
         */
        public static final int USER_PERSONAL_CONTACT_ADD_REPEAT = 23224;       //已添加过，等待审核
        public static final int USER_PERSONAL_CONTACT_ADD_APPLY = 23225;        //申请

        public static final int USER_PERSONAL_CONTACT_DELETE_SUCCESS = 23230;
        public static final int USER_PERSONAL_CONTACT_DELETE_ERROR = 23231;
        public static final int USER_PERSONAL_CONTACT_DELETE_POWER = 23232;
        public static final int USER_PERSONAL_CONTACT_DELETE_CANNOT = 23233;    //无权删除
        public static final int USER_PERSONAL_CONTACT_DELETE_NOTEXISTENT = 23234;

        public static final int USER_PERSONAL_CONTACT_UPDATE_SUCCESS = 23210;
        public static final int USER_PERSONAL_CONTACT_UPDATE_ERROR = 23211;
        public static final int USER_PERSONAL_CONTACT_UPDATE_POWER = 23212;

        //联系人审核
        public static final int USER_PERSONAL_CONTACT_EXAMINE_LIST_SUCCESS = 23250;          //审核列表成功
        public static final int USER_PERSONAL_CONTACT_EXAMINE_LIST_ERROR = 23251;

        public static final int USER_PERSONAL_CONTACT_EXAMINE_SUCCESS = 23240;
        public static final int USER_PERSONAL_CONTACT_EXAMINE_ERROR = 23241;
        public static final int USER_PERSONAL_CONTACT_EXAMINE_CANNOT = 23242;       //无权审核

        /**
         * Its value 23226 falls right after the contact-add codes 23220 to 23225, so a range test
         * over that block would also catch a user deletion.
         */
        public static final int USER_DELETE_SUCCESS = 23226; //删除用户
        // 23xxx 用户相关 end

        // 设备相关 start
        //预注册
        public static final int DEVICE_INSERT_EXISTENT = 23340;
        /**
         * Pre-registration puts the already-exists result at 23340 and success at 23341, so the
         * ending-in-0 success rule of the personal blocks does not hold here.
         */
        public static final int DEVICE_INSERT_SUCCESS = 23341;
        public static final int DEVICE_INSERT_ERROR = 23342;

        public static final int DEVICE_UPDATE_SUCCESS = 23343;

        public static final int DEVICE_BOND_BY_OTHER_SIM = 23344;//设备已经被绑定
        public static final int SIM_BOND_BY_OTHER_DEV = 23345;//SIM卡已经被绑定
        public static final int DEVICE_UNBIND_NOT_PRIVILEGE = 23346;//没有解绑权限
        public static final int DEVICE_BIND_IMSI_WRONG = 23347;//绑定时imsi错误
        public static final int SIM_NOT_MATCHED = 23348;//sim卡与设备型号不符合
        public static final int DEVICE_BIND_NEEDED_ENABLE_SIM_CARD_SUCCESS = 23349; //sim 卡在服务器过期，需要启用
        public static final int DEVICE_BIND_SIM_CARD_RETIRED_SUCCESS = 23350; //sim 卡已经回收
        public static final int SIM_NOT_BOND_YET = 23351;//sim卡还未被绑定
        public static final int DEVICE_NOT_BOND_YET = 23352;//设备还未被绑定

        public static final int DEVICE_NOT_DEFAULT_CONFIG = 23353;//该设备还未设置基本配置

        public static final int SIMCARD_BOND_BY_OTHER = 23354;//sim 卡已经被另外设备绑定

        /**
         * 23355 to 23358 describe faults in the request itself, such as a missing key parameter or
         * a wrong request time, rather than a device or SIM state, though they continue the device
         * numbering.
         */
        public static final int REQUEST_PARAM_ERROR = 23355;//关键参数丢失

        public static final int REQUEST_PARAM_MISMATCH = 23356;//参数类型与数据库不匹配

        public static final int REQUEST_SIM_NOT_SUPPORTED = 23357;//原接口不支持现在的sim卡号

        public static final int REQUEST_TIME_INCORRECT = 23358;//请求时间不正确

        //===============服务器状态查询 start===============//
        public static final int DEVICE_GET_STATUS_SUCCESS = 7100; //获取设备状态成功
        public static final int DEVICE_GET_STATUS_ERROR = 7104;   //获取设备状态失败
        public static final int DEVICE_NOT_FOUND = 7000;   //设备找不到

        /**
         * Updating status uses 7101, 7102 and 7103 for success, failure and missing device,
         * between the read codes 7100 and 7104.
         */
        public static final int DEVICE_UPDATE_STATUS_SUCCESS = 7101; //修改设备状态成功
        public static final int DEVICE_UPDATE_STATUS_ERROR = 7102;   //修改设备状态失败
        public static final int DEVICE_UPDATE_STATUS_NOT_FOUND = 7103;   //设备找不到

        //===============服务器状态查询 end===============//

        //服务器配置查询
        public static final int DEVICE_GET_SETTINGS_SUCCESS = 7200; //获取设备设置成功
        /**
         * Shares the value 7103 with DEVICE_UPDATE_STATUS_NOT_FOUND, so a reply carrying 7103
         * matches both names and a switch cannot list the two as separate case labels.
         */
        public static final int DEVICE_UPDATE_SETTINGS_NOT_FOUND = 7103;   //设备找不到
        public static final int DEVICE_UPDATE_SETTINGS_SUCCESS = 7201;   //设备设置成功
        public static final int DEVICE_UPDATE_SETTINGS_ERROR = 7202;   //设备设置失败
        public static final int DEVICE_DEFAULT_CONFIG_NOT_FOUND = 7104;   //设备默认设置找不到初始化
        // 设备相关 end

        //绑定/解绑，开机自动同步
        public static final int DEVICE_NURSE_UPDATE_SUCCESS = 31110;
        public static final int DEVICE_NURSE_UPDATE_ERROR = 31111;
        public static final int DEVICE_NURSE_DISABLE = 31113;
        public static final int DEVICE_NURSE_UPDATE_POWER = 31212;

        //电量同步
        public static final int DEVICE_SYNCHRONOUS_UPDATE_SUCCESS = 31210;
        public static final int DEVICE_SYNCHRONOUS_UPDATE_ERROR = 31211;

        // 82xx 管理员相关 start
        public static final int ADMIN_ADD_SUCCESS = 8201;
        /**
         * Admin codes come in pairs of odd success and next even error, 8201/8202 for add up to
         * 8211/8212 for detail, with 8207 and 8208 as the missing and already-exists checks.
         */
        public static final int ADMIN_ADD_ERROR = 8202;

        public static final int ADMIN_EDIT_SUCCESS = 8203;
        public static final int ADMIN_EDIT_ERROR = 8204;

        public static final int ADMIN_DELETE_SUCCESS = 8205;
        public static final int ADMIN_DELETE_ERROR = 8206;

        public static final int ADMIN_INEXISTENCE = 8207;
        public static final int ADMIN_EXIST = 8208;

        public static final int ADMIN_LIST_SUCCESS = 8209;
        public static final int ADMIN_LIST_ERROR = 8210;

        public static final int ADMIN_DETAIL_SUCCESS = 8211;
        public static final int ADMIN_DETAIL_ERROR = 8212;
        // 管理员相关 end

        // 81xx 合作商相关 start
        public static final int PARTNER_LIST_SUCCESS = 8101;
        /**
         * Partner codes keep the same odd-success, even-error pairing one hundred lower, but in
         * another order, so operations do not share offsets: admin add is 8201 while partner add
         * is 8111.
         */
        public static final int PARTNER_LIST_ERROR = 8102;

        public static final int PARTNER_DETAIL_SUCCESS = 8103;
        public static final int PARTNER_DETAIL_ERROR = 8104;

        public static final int PARTNER_INEXISTENCE = 8105;
        public static final int PARTNER_EXIST = 8106;

        public static final int PARTNER_DELETE_SUCCESS = 8107;
        public static final int PARTNER_DELETE_ERROR = 8108;

        public static final int PARTNER_EDIT_SUCCESS = 8109;
        public static final int PARTNER_EDIT_ERROR = 8110;

        public static final int PARTNER_ADD_SUCCESS = 8111;
        public static final int PARTNER_ADD_ERROR = 8112;
        // 合作商相关 end

        //上传文件
        public static final int UPLOAD_IMG_SUCCESS = 4110;
        public static final int UPLOAD_IMG_ERROR = 4111;

        //反馈相关
        public static final int FEEDBACK_ADD_SUCCESS = 4220;
        public static final int FEEDBACK_ADD_ERROR = 4221;

        public static final int FEEDBACK_ACTIVITY = 5100;
        public static final int FEEDBACK_ABSENCE_ACTIVITY = 5101;

        public static final int FEEDBACK_STYLE = 5200;
        public static final int FEEDBACK_NOT_STYLE = 5201;

        public static final int SMS_SEND_SUCCESS = 5120;
        public static final int SMS_SEND_ERROR = 5121;

        public static final int SMS_VERIFICATION_SUCCESS = 5210;
        public static final int SMS_VERIFICATION_ERROR = 5211;


        //套餐定价
        //货品查询
        public static final int PRICING_LIST_SUCCESS = 9001;
        /**
         * Pricing codes start at 9001 with success/error pairs for listing, ordering and paying
         * (9001 to 9006); 9007 and 9010 report a missing pricing item or plan.
         */
        public static final int PRICING_LIST_ERROR = 9002;
        //订购
        public static final int PLAN_ORDER_SUCCESS = 9003;
        public static final int PLAN_ORDER_ERROR = 9004;
        //支付
        public static final int PLAN_ORDER_PAY_SUCCESS = 9005;
        public static final int PLAN_ORDER_PAY_ERROR = 9006;
        public static final int PRICING_INEXISTENCE = 9007;

        //货品创建
        public static final int PRICING_CREATE_SUCCESS = 9008;
        public static final int PRICING_CREATE_ERROR = 9009;

        //开通启用
        public static final int PRICING_PLAN_INEXISTENCE = 9010;


        //套餐查询
        public static final int PLAN_REMAINING_SUCCESS = 9011;
        public static final int PLAN_REMAINING_ERROR = 9012;
        public static final int ORDER_LIST_SUCCESS = 9012;

        public static final int ORDER_LIST_EMPTY = 9014;
        public static final int ORDER_LIST_ERROR = 9015;

        /**
         * Plan listing puts the empty result first (9016) and success last (9018), the reverse of
         * most blocks above, so compare with the named constant rather than assuming an order.
         */
        public static final int PLAN_LIST_EMPTY = 9016;
        public static final int PLAN_LIST_ERROR = 9017;
        public static final int PLAN_LIST_SUCCESS = 9018;


        /**
         * Not the same constant as PLAN_REMAINING_SUCCESS: the names differ by one letter and the
         * values are 9011 and 9019, so they cannot be swapped.
         */
        public static final int PLAN_REMAING_SUCCESS = 9019;

        // 定价接口
        public static final int PAY_CHANNEL_LIST_SUCCESS = 9202; // 可选支付通道成功
        // 定价订单
        public static final int PRICING_SUBSCRIPTION_CREATE_OK = 9030; // 创建成功
        public static final int PRICING_SUBSCRIPTION_CREATE_ERROR = 9031; // 创建错误
        public static final int PRICING_SUBSCRIPTION_CURRENCY_ERROR = 9032; // 币种错误
        public static final int PRICING_SUBSCRIPTION_HAS_INCOMPLETE_SUBSCRIPTION = 9040; // 对象已经存在未完成的订单
        public static final int PRICING_SUBSCRIPTION_STATUS_PAST_DUE_ERROR = 9041; // 订单状态错误，逾期

        // 订单更新接口
        public static final int PRICING_SUBSCRIPTION_CANCEL_OK = 9034; // 取消成功
        /**
         * The cancel pair is in reverse numeric order, error 9033 before success 9034.
         */
        public static final int PRICING_SUBSCRIPTION_CANCEL_ERROR = 9033; // 取消错误
        public static final int PRICING_SUBSCRIPTION_NO_BASIC_PLAN_ERROR = 9035; // 没有基础产品
        public static final int PRICING_SUBSCRIPTION_UPDATE_INTERVE_H2L_ERROR = 9036; // 换绑时间间隔
        public static final int PRICING_SUBSCRIPTION_UPDATE_LEVEL_H2L_ERROR = 9037; // 换绑级别
        public static final int PRICING_SUBSCRIPTION_UPDATE_OK = 9038; // 更新成功
        public static final int PRICING_SUBSCRIPTION_UPDATE_ERROR = 9039; // 更新错误

        //支付记录
        public static final int PAYMENT_CUSTOME_SUCCESS = 9040;
        public static final int PAYMENT_CUSTOME_ERROR = 9041;


        //服务器交互日志查询
        public static final int DEVICE_INTERACT_QUERY_SUCCESS = 32100;
        public static final int DEVICE_INTERACT_QUERY_ERROR = 32101;

        //最后七天的报点查询
        public static final int DEVICE_INTERACT_STEPS_QUERY_WEEK_SUCCESS = 33200;
        /**
         * The step queries differ only in the hundreds digit, 33100 for the last day, 33200 for
         * the last week and 33300 for the last month, each with its error at plus one.
         */
        public static final int DEVICE_INTERACT_STEPS_QUERY_WEEK_ERROR = 33201;

        //最后一天的报点查询
        public static final int DEVICE_INTERACT_STEPS_QUERY_DEY_SUCCESS = 33100;
        public static final int DEVICE_INTERACT_STEPS_QUERY_DEY_ERROR = 33101;

        //最后一月的报点查询
        public static final int DEVICE_INTERACT_STEPS_QUERY_MONTH_SUCCESS = 33300;
        public static final int DEVICE_INTERACT_STEPS_QUERY_MONTH_ERROR = 33301;


        //系统维护
        public static final int SYSTEM_MAINTANCE_PRICING = 11000;


        //family
        public static final int GROUP_CHECK_USER_NOTJOINED = 23400; //未加入中
        /**
         * Group check results 23400 to 23405 describe where the user stands in a group rather than
         * pass or fail, so each value needs its own branch.
         */
        public static final int GROUP_CHECK_USER_EXISTING = 23401;  //已存在组中
        public static final int GROUP_CHECK_USER_MANAGER = 23402;   //组中为管理者
        public static final int GROUP_CHECK_USER_AUDIT = 23403;     //审核中
        public static final int GROUP_CHECK_USER_FULL = 23404;      //组中已满
        public static final int GROUP_CHECK_USER_NOTFOUND = 23405;      //未找到


        public static final int DEVICE_SIM_USER_OWN = 9200;
        public static final int DEVICE_SIM_PROBLEM = 9201;

        //===============更新未读消息===============//
        public static final int UPDATE_UNREAD_SUCCESS = 10001;

        //===============内部异常===============//
        public static final int INNER_JSON_PARSE_ERROR = 34001; //json解析异常
        /**
         * The internal 340xx codes use a range that no server block here occupies, which keeps
         * parse or data faults apart from server replies.
         */
        public static final int INNER_DB_VALUE_ERROR = 34002;  //db数据异常
    }

    // 4G信息
    public static final String DEVICE_MODEL_4G = "DEVICE_MODEL_4G";
    // Wi-Fi信息
    public static final String DEVICE_MODEL_WIFI = "DEVICE_MODEL_WIFI";

    //处理广播类型
    public static final String NOTIFICATION_FROM = "NOTIFICATION_FROM";


    // 4G缓存文件目录
    public static String get4GCacheDir() {
        // Appends a fixed folder name to the path from PathUtils.getInternalAppCachePath(). Nothing here creates the
        // directory, and a new string is built on every call.
        return PathUtils.getInternalAppCachePath() + "/4g_cache_video";
    }

    // Wi-Fi缓存文件目录
    public static String getWifiCacheDir() {
        // Uses the same base as get4GCacheDir with a different folder name, so Wi-Fi and 4G cached
        // videos land in separate sibling folders under one cache path.
        return PathUtils.getInternalAppCachePath() + "/wifi_cache_video";
    }

    //推送类型
    public static final String NOTIFICATION_PUSH_TYPE = "NOTIFICATION_PUSH_TYPE";
    /**
     * Like NOTIFICATION_PUSH_TYPE, the value equals the field name, so a key written and read
     * through these constants always matches.
     */
    public static final String NOTIFICATION_PUSH_PRODUCTCODE = "NOTIFICATION_PUSH_PRODUCTCODE";

}
