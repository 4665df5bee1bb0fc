package com.belsatec.sdks.def;

/**
 * Shared constants for the plugin SDKs. BelsatecCode values travel in ResultData.resultCode and form
 * the contract with the game listener, so their numbers must stay as they are.
 */
public class BelsatecSdkDef
{
	//接口类型
	public static final int TYPE_LOGIN = 1;//登陆接口
	public static final int TYPE_PAY = 2;//支付接口
	public static final int TYPE_GAME_DATA = 3;//游戏数据提交
	public static final int TYPE_ADS = 4;//广告接口

	//游戏数据类型
	public class BelsatecGameData
	{
		/**
		 * Easy1SDK compares these strings with equals against GameData.getDataType, so the exact
		 * text matters.
		 */
		public static final String TYPE_SELECT_SERVER = "select_server";// 选择服务器
		public static final String TYPE_CREATE_ROLE =  "create_role";// 创建角色
		/**
		 * Easy1SDK sends enter_game through setRoleData and every other type through setData.
		 */
		public static final String TYPE_ENTER_GAME =  "enter_game";// 进入游戏
		public static final String TYPE_LEVEL_UP =  "level_up";// 角色升级
		public static final String TYPE_EXIT_GAME =  "exit_game";// 退出游戏
		public static final String TYPE_PAY_INFO = "pay_info"; // 支付信息
	}
	//回调定义
	public class BelsatecCode
	{
		/** 未知原因事件 */
		public static final int CODE_UNKNOWN = 0;
		/** 渠道初始化成功 */
		public static final int CODE_INIT_SUCCESS = 1;
		/** 渠道初始化失败 */
		public static final int CODE_INIT_FAIL = 2;
		/** 渠道未初始化 */
		public static final int CODE_UNINIT = 3;
		/** 登录或者切换成功 */
		public static final int CODE_LOGIN_SUCCESS = 4;
		/** 登录或者切换失败 */
		public static final int CODE_LOGIN_FAIL = 5;
		/** 登录超时 */
		public static final int CODE_LOGIN_TIMEOUT = 6;
		/** 未登陆（未登陆就触发的支付，登出事件）*/
		public static final int CODE_UNLOGIN = 7;
		/** 登出事件成功 */
		public static final int CODE_LOGOUT_SUCCESS = 8;
		/** 登出事件失败 */
		public static final int CODE_LOGOUT_FAIL = 9;
		/** 支付成功 */
		public static final int CODE_PAY_SUCCESS = 10;
		/** 支付失败 */
		public static final int CODE_PAY_FAIL = 11;
		/** 支付退款或者取消 */
		public static final int CODE_PAY_REFUND_OR_CANCELED = 12;
		/** 分享成功 */
		public static final int CODE_SHARE_SUCCESS = 13;
		/** 分享失败 */
		public static final int CODE_SHARE_FAIL = 14;
		/** 注册成功 */
		public static final int CODE_REGISTER_SUCCESS = 15;
		/** 注册失败 */
		public static final int CODE_REGISTER_FAIL = 16;
		/** 注册超时 */
		public static final int CODE_REGISTER_TIMEOUT = 17;
		/** 快速注册成功 */
		public static final int CODE_RAND_REG_SUCCESS = 18;
		/** 快速注册失败 */
		public static final int CODE_RAND_REG_FAIL = 19;
		/** 快速注册超时 */
		public static final int CODE_RAND_REG_TIMEOUT = 20;
		/** 切换账号 */
		public static final int CODE_SWITCHACCOUNT_SUCCESS = 21;	
		/** 切换账号失败**/
		public static final int CODE_SWITCHACCOUNT_FAIL = 22;	
		/** 退出 成功**/
		public static final int CODE_EXIT_SUCCESS  = 23;
	}
}
