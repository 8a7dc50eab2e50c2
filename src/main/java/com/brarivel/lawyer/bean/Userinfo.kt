/*
 * Holds one user's account, profile, counters and binding state as a value object whose fields all
 * have defaults, so it can be built with any of them missing.
 */
package com.brarivel.lawyer.bean

/**
 * Only the var fields, such as the unread counts, can change in place; other fields need copy().
 * is_sign and bind_wechat default to false and 0, not null.
 */
data class Userinfo(
  val avatar: String? = null,
  val createtime: Int? = null,
  val expires_in: Int? = null,
  val expiretime: Int? = null,
  val fans_num: Int? = null,
  var follow_num: Int? = null,
  val id: Int? = null,
  val is_teacher: Int? = null,
  val level_expiration_time: String? = null,
  val mobile: String? = null,
  val money: String? = null,
  val nickname: String? = null,
  val token: String? = null,
  val user_id: String? = null,
  val zan_num: Int? = null,
  /**
   * 是否是VIP
   */
  val is_vip: Int? = null,
  /**
   * 是否签到
   */
  var is_sign: Boolean = false,
  /**
   * 消息 未读数
   */
  var notice_unread_count: Int? = null,
  /**
   * 私信未读数
   */
  var message_unread_count: Int? = null,

  //回复我的未读数
  var reply_me_count: Int? = null,

  //我收到的未读数
  var accept_me_count: Int? = null,

  //我的问答未读数
  var qa_num: Int? = null,


  var set_password: Boolean? = null,

  var bind_wechat: Int = 0,

  var bind_wechat_name: String? = null
)
