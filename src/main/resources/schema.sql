CREATE TABLE IF NOT EXISTS goods (
  goods_id BIGINT PRIMARY KEY,
  tenant_id BIGINT,
  user_id BIGINT,
  full_phone VARCHAR(64),
  subject VARCHAR(255),
  free VARCHAR(255),
  short_name VARCHAR(255),
  pic_url VARCHAR(1024),
  body TEXT,
  price BIGINT,
  sellcount BIGINT,
  sellamount BIGINT,
  marking_price BIGINT,
  selling_model VARCHAR(16),
  status INT,
  parent INT,
  goods_package_id BIGINT,
  CREATETIME DATETIME,
  UPDATETIME DATETIME
);

CREATE TABLE IF NOT EXISTS goods_package (
  id BIGINT PRIMARY KEY,
  goods_id BIGINT,
  sub_goods_id BIGINT,
  remark VARCHAR(255),
  status INT,
  CREATETIME DATETIME,
  UPDATETIME DATETIME
);

CREATE TABLE IF NOT EXISTS goods_pay (
  id BIGINT PRIMARY KEY,
  user_id BIGINT,
  subject VARCHAR(255),
  short_name VARCHAR(255),
  goods_id BIGINT,
  payment_model INT,
  payment BIGINT,
  full_phone VARCHAR(64),
  expire_model VARCHAR(16),
  expire_endtime DATETIME,
  starttime DATETIME,
  expire_millisecond BIGINT,
  remark VARCHAR(255),
  status INT,
  CREATETIME DATETIME,
  UPDATETIME DATETIME
);

CREATE TABLE IF NOT EXISTS goods_pay_ditch (
  ditch_id BIGINT PRIMARY KEY,
  goods_id BIGINT,
  goods_pay_id BIGINT,
  pay_name VARCHAR(255),
  opt_pay BIGINT,
  random VARCHAR(64),
  appoint_pay BIGINT,
  status INT,
  CREATETIME DATETIME,
  UPDATETIME DATETIME
);

CREATE TABLE IF NOT EXISTS alipay (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT,
  name VARCHAR(255),
  app_id VARCHAR(64),
  private_key TEXT,
  alipay_publickey TEXT,
  paystatus INT,
  status INT,
  weight INT,
  amount BIGINT,
  pay_type INT
);

CREATE TABLE IF NOT EXISTS wxpay (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT,
  name VARCHAR(255),
  app_id VARCHAR(64),
  mch_id VARCHAR(64),
  mch_key VARCHAR(255),
  paystatus INT,
  weight INT,
  amount BIGINT,
  status INT,
  pay_type INT
);

CREATE TABLE IF NOT EXISTS pay_realm_name (
  id BIGINT PRIMARY KEY,
  user_id BIGINT,
  tenant_id VARCHAR(64),
  url VARCHAR(255),
  remarks VARCHAR(255),
  appid VARCHAR(64),
  secret VARCHAR(255),
  status INT,
  CREATETIME DATETIME,
  UPDATETIME DATETIME
);

CREATE TABLE IF NOT EXISTS pay_order (
  id BIGINT PRIMARY KEY,
  merchantId BIGINT,
  appId BIGINT,
  openid VARCHAR(128),
  nickname VARCHAR(255),
  headimgurl VARCHAR(1024),
  channelId BIGINT,
  channelCode VARCHAR(64),
  merchantOrderId VARCHAR(64),
  subject VARCHAR(255),
  body VARCHAR(1024),
  notifyUrl VARCHAR(1024),
  notifyStatus INT,
  amount BIGINT,
  channelFeeRate DOUBLE,
  channelFeeAmount BIGINT,
  status INT,
  userIp VARCHAR(64),
  expireTime DATETIME,
  successTime DATETIME,
  notifyTime DATETIME,
  successExtensionId BIGINT,
  refundStatus INT,
  refundTimes INT,
  refundAmount BIGINT,
  channelUserId VARCHAR(255),
  channelOrderNo VARCHAR(255),
  create_time DATETIME,
  update_time DATETIME,
  creator VARCHAR(64),
  updater VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS pay_out_trade_no (
  id BIGINT PRIMARY KEY,
  merchant_order_id VARCHAR(64),
  attach VARCHAR(64),
  notify_url VARCHAR(1024),
  notify_status INT
);

CREATE TABLE IF NOT EXISTS pay_notify_log (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  task_id VARCHAR(64),
  notify_times INT,
  response TEXT,
  status INT,
  creator VARCHAR(64),
  updater VARCHAR(64),
  deleted TINYINT(1),
  appid VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS sys_user (
  user_id BIGINT PRIMARY KEY,
  username VARCHAR(64),
  password VARCHAR(255),
  phone VARCHAR(64),
  avatar VARCHAR(1024),
  client_id VARCHAR(64),
  lock_flag VARCHAR(8),
  registration_type VARCHAR(8),
  wx_openid VARCHAR(128),
  mini_openid VARCHAR(128),
  qq_openid VARCHAR(128),
  delete_flg INT DEFAULT 0,
  salt VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS role (
  role_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(64),
  description VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS user_role (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT,
  role_id BIGINT,
  remarks VARCHAR(255)
);

-- user ids are snowflake ids; tables made when they were INT are widened
ALTER TABLE sys_user MODIFY user_id BIGINT;
ALTER TABLE user_role MODIFY user_id BIGINT;

CREATE TABLE IF NOT EXISTS permission (
  permission_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(64),
  url VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS role_permission (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  role_id BIGINT,
  permission_id BIGINT
);

CREATE TABLE IF NOT EXISTS system_tenant (
  tenant_id BIGINT PRIMARY KEY,
  name VARCHAR(255),
  contact_user_id VARCHAR(64),
  contact_mobile VARCHAR(64),
  account_count INT DEFAULT 0,
  creator VARCHAR(64),
  status INT DEFAULT 0,
  deleted INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tenant_user (
  id BIGINT PRIMARY KEY,
  user_id BIGINT,
  tenant_id BIGINT,
  status INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS menu_init (
  id INT PRIMARY KEY,
  name VARCHAR(64),
  type INT DEFAULT 0,
  sort INT DEFAULT 0,
  parent_id INT DEFAULT 0,
  path VARCHAR(255),
  icon VARCHAR(255),
  component VARCHAR(255),
  status INT DEFAULT 0,
  deleted INT DEFAULT 0
);
