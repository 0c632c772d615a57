-- Schema and catalogue content of the server stand-in (server.py). Picture URLs point at its
-- /img/ placeholders.
CREATE TABLE setting (name TEXT PRIMARY KEY, value TEXT);
INSERT INTO setting VALUES ('startup_seconds', '5');

-- Splash ads; type 1 = web page (url), 2 = in-app screen (app_type), 3 = banner detail page (id).
CREATE TABLE startup (id INTEGER PRIMARY KEY, sort INTEGER, title TEXT, images TEXT, url TEXT, type INTEGER, app_type INTEGER);
INSERT INTO startup VALUES (1, 1, '加油卡套餐', 'https://api.fuel-app.example/img/startup.png?c=E8382F', 'https://api.fuel-app.example/v1/index/banner_detali?id=1', 3, 0);

CREATE TABLE user (uid INTEGER PRIMARY KEY, mobile TEXT UNIQUE, token TEXT, invite_code TEXT, parent_uid INTEGER DEFAULT 0,
    channel TEXT, password TEXT, pay_password TEXT, pwd_verified INTEGER DEFAULT 0, is_bank INTEGER DEFAULT 0,
    is_open INTEGER DEFAULT 0, integral INTEGER DEFAULT 0, gold INTEGER DEFAULT 0, created INTEGER);
CREATE TABLE sms (id INTEGER PRIMARY KEY, mobile TEXT, purpose TEXT, code TEXT, used INTEGER DEFAULT 0);
-- Payment-password reset: state 0 sent, 1 code checked, 2 used.
CREATE TABLE bank_code (refnumber TEXT PRIMARY KEY, uid INTEGER, code TEXT, state INTEGER DEFAULT 0);

INSERT INTO setting VALUES ('use_integral', '100');
-- Coupons; class_type 1 oil package, 2 oil direct, 3 phone package, 4 phone direct, 5 product, 6 video.
CREATE TABLE coupon (id INTEGER PRIMARY KEY, uid INTEGER, title TEXT, class_type INTEGER, money REAL, threshold REAL,
    use_num INTEGER DEFAULT 0, end_time INTEGER, status INTEGER DEFAULT 0, created INTEGER);
-- Every order the pay calls make; status 0 unpaid, 1 paid, 2 cancelled; deleted ones are hidden.
CREATE TABLE orders (orderno TEXT PRIMARY KEY, uid INTEGER, kind TEXT, title TEXT, price REAL, due REAL, points INTEGER DEFAULT 0,
    coupon_id INTEGER, pay_type INTEGER, detail TEXT, status INTEGER, created INTEGER, paid_at INTEGER, deleted INTEGER DEFAULT 0);
CREATE TABLE integral_log (id INTEGER PRIMARY KEY, uid INTEGER, title TEXT, integral INTEGER, created INTEGER);
-- Phone packages (months, discount in tenths) and face values.
CREATE TABLE phone_team (num INTEGER PRIMARY KEY, sale TEXT);
INSERT INTO phone_team VALUES (3, '9.8'), (6, '9.5'), (12, '9.0');
CREATE TABLE phone_face (price REAL PRIMARY KEY, dis_price TEXT);
INSERT INTO phone_face VALUES (30, '29.70'), (50, '49.50'), (100, '98.50'), (200, '196.00'), (300, '294.00'), (500, '488.00');
-- What a new user gets.
INSERT INTO setting VALUES ('welcome_integral', '5000');
CREATE TABLE welcome_coupon (title TEXT, class_type INTEGER, money REAL, threshold REAL, use_num INTEGER, days INTEGER);
INSERT INTO welcome_coupon VALUES ('油卡套餐券', 1, 20, 500, 3, 30), ('油卡直充券', 2, 5, 100, 0, 30), ('话费套餐券', 3, 5, 100, 3, 30),
    ('话费直充券', 4, 2, 50, 0, 30), ('商城购物券', 5, 10, 100, 0, 30), ('视频会员券', 6, 3, 10, 0, 30);

-- Catalogue. mold_type 1 car (price = guide price, dis_price = down payment, monthly x month
-- instalments), 2 goods (dis_price = sale price). class_type 1 分期购车, 2 以租代购 (cars).
CREATE TABLE product (id INTEGER PRIMARY KEY, title TEXT, mold_type INTEGER, class_id INTEGER, class_type INTEGER, car_key INTEGER,
    cover TEXT, price TEXT, dis_price TEXT, monthly TEXT, month TEXT, sold_num INTEGER, store_count INTEGER, postage TEXT,
    description TEXT, is_index INTEGER, is_recommend INTEGER);
INSERT INTO product VALUES
 (1, '大众朗逸 2024款 1.5L 自动', 1, 1, 1, 1, 'https://api.shop.example/img/p1.png?c=3D7BF7', '129900', '25900', '2980', '36', 120, 20, '0', '一成首付，三年月供，手续简单', 1, 1),
 (2, '丰田卡罗拉 2024款 1.2T 双擎', 1, 1, 1, 1, 'https://api.shop.example/img/p2.png?c=2EB872', '136800', '27300', '3120', '36', 98, 15, '0', '油耗低，保值率高', 1, 1),
 (3, '本田思域 2024款 240TURBO', 1, 1, 2, 1, 'https://api.shop.example/img/p3.png?c=FF8A00', '149900', '29900', '3480', '36', 76, 10, '0', '以租代购，到期可过户', 1, 0),
 (4, '日产轩逸 2024款 经典版', 1, 1, 2, 1, 'https://api.shop.example/img/p4.png?c=9B59B6', '99800', '19900', '2280', '36', 150, 30, '0', '家用首选，省心省油', 1, 0),
 (5, '哈弗H6 2024款 1.5T 自动', 1, 2, 1, 2, 'https://api.shop.example/img/p5.png?c=E74C3C', '119800', '23900', '2760', '36', 210, 25, '0', '国民SUV，空间大', 1, 1),
 (6, '长安CS75 PLUS 2024款', 1, 2, 1, 2, 'https://api.shop.example/img/p6.png?c=16A085', '109900', '21900', '2520', '36', 180, 25, '0', '动力强劲，配置丰富', 1, 0),
 (7, '比亚迪秦PLUS DM-i', 1, 3, 1, 3, 'https://api.shop.example/img/p7.png?c=34495E', '99800', '19900', '2300', '36', 260, 40, '0', '插电混动，油电双享', 1, 1),
 (8, '特斯拉Model 3 后驱版', 1, 3, 2, 3, 'https://api.shop.example/img/p8.png?c=C0392B', '231900', '46300', '5380', '36', 65, 8, '0', '纯电续航长，智能驾驶', 1, 0),
 (9, '车载手机支架', 2, 4, 0, 0, 'https://api.shop.example/img/g1.png?c=F1C40F', '59.00', '39.00', '0', '0', 520, 300, '0', '出风口安装，稳固不抖', 0, 1),
 (10, '汽车脚垫 全包围', 2, 4, 0, 0, 'https://api.shop.example/img/g2.png?c=8E44AD', '399.00', '269.00', '0', '0', 310, 120, '10.00', '环保材质，防水耐磨', 0, 1),
 (11, '行车记录仪 高清夜视', 2, 4, 0, 0, 'https://api.shop.example/img/g3.png?c=1ABC9C', '499.00', '329.00', '0', '0', 260, 80, '0', '2K画质，停车监控', 0, 0),
 (12, '车载空气净化器', 2, 4, 0, 0, 'https://api.shop.example/img/g4.png?c=D35400', '299.00', '199.00', '0', '0', 190, 60, '8.00', '除甲醛除异味', 0, 0),
 (13, '汽车应急启动电源', 2, 4, 0, 0, 'https://api.shop.example/img/g5.png?c=7F8C8D', '459.00', '299.00', '0', '0', 140, 50, '0', '一键搭电，户外应急', 0, 0),
 (14, '洗车液套装', 2, 4, 0, 0, 'https://api.shop.example/img/g6.png?c=2980B9', '89.00', '59.00', '0', '0', 430, 200, '6.00', '泡沫丰富，不伤车漆', 0, 0);

-- Home page content: banners, ticker, promo tiles, shortcuts, the daily ad. Picture routing as in
-- startup: type 1 url, 2 app_type screen, 3 banner detail page.
CREATE TABLE banner (id INTEGER PRIMARY KEY, place TEXT, sort INTEGER, title TEXT, images TEXT, url TEXT, type INTEGER, app_type INTEGER,
    price TEXT, content TEXT);
INSERT INTO banner VALUES
 (1, 'home', 1, '加油卡套餐低至9折', 'https://api.oilapp.example/img/b1.png?c=E8382F', '', 3, 0, '', '<p>油卡套餐每月自动充值，最高享9折优惠。</p>'),
 (2, 'home', 2, '话费充值', 'https://api.oilapp.example/img/b2.png?c=FF8A00', '', 2, 10, '', ''),
 (3, 'home', 3, '新人注册送积分', 'https://api.oilapp.example/img/b3.png?c=2EB872', '', 2, 6, '', ''),
 (4, 'jing', 1, '精选：朗逸', 'https://api.oilapp.example/img/j1.png?c=3D7BF7', '1', 2, 2, '', ''),
 (5, 'jing', 2, '精选：哈弗H6', 'https://api.oilapp.example/img/j2.png?c=E74C3C', '5', 2, 2, '', ''),
 (6, 'jing', 3, '精选好物', 'https://api.oilapp.example/img/j3.png?c=F1C40F', '', 3, 0, '', '<p>精选汽车用品，限时特惠。</p>'),
 (7, 'chao', 1, '车载手机支架', 'https://api.oilapp.example/img/c1.png?c=F1C40F', '9', 2, 2, '39.00', ''),
 (8, 'chao', 2, '行车记录仪', 'https://api.oilapp.example/img/c2.png?c=1ABC9C', '11', 2, 2, '329.00', ''),
 (9, 'chao', 3, '每日签到', 'https://api.oilapp.example/img/c3.png?c=9B59B6', '', 2, 3, '0', ''),
 (10, 'ad', 1, '油卡充值节', 'https://api.oilapp.example/img/ad.png?c=C0392B', '', 2, 5, '', ''),
 (11, 'activity', 1, '限时秒杀', 'https://api.oilapp.example/img/a1.png?c=D35400', '', 3, 0, '', '<p>每日10点限时秒杀。</p>'),
 (12, 'activity', 2, '热门活动', 'https://api.oilapp.example/img/a2.png?c=16A085', '', 2, 8, '', '');
CREATE TABLE home_msg (id INTEGER PRIMARY KEY, msg TEXT);
INSERT INTO home_msg VALUES (1, '恭喜用户139****0001购买油卡套餐成功'), (2, '恭喜用户186****0002充值话费100元'), (3, '新用户注册即送5000积分');
-- Fuel-card offers on the home page: entry 0 heads the section, 1-3 are promo tiles, the rest packages.
CREATE TABLE oil_index (id INTEGER PRIMARY KEY, num INTEGER, price TEXT, dis_price TEXT, sale TEXT, save_money TEXT, pic TEXT, tag TEXT);
INSERT INTO oil_index VALUES
 (1, 3, '500', '1500', '9.80', '省30元', 'https://api.oilapp.example/img/o0.png?c=E8382F', '热销'),
 (2, 3, '500', '1500', '9.80', '省30元', 'https://api.oilapp.example/img/o1.png?c=FF8A00', '秒杀'),
 (3, 6, '500', '3000', '9.50', '省150元', 'https://api.oilapp.example/img/o2.png?c=2EB872', '热销'),
 (4, 12, '500', '6000', '9.00', '省600元', 'https://api.oilapp.example/img/o3.png?c=3D7BF7', '限购'),
 (5, 3, '1000', '3000', '9.80', '省60元', 'https://api.oilapp.example/img/o4.png?c=9B59B6', '秒杀'),
 (6, 6, '1000', '6000', '9.50', '省300元', 'https://api.oilapp.example/img/o5.png?c=16A085', '热销'),
 (7, 12, '1000', '12000', '9.00', '省1200元', 'https://api.oilapp.example/img/o6.png?c=C0392B', '限购');
CREATE TABLE tupiao (type INTEGER PRIMARY KEY, name TEXT, pic TEXT);
INSERT INTO tupiao VALUES (1, '油卡套餐', 'https://api.oilapp.example/img/t1.png?c=E8382F'), (2, '话费充值', 'https://api.oilapp.example/img/t2.png?c=FF8A00'),
 (3, '汽车商城', 'https://api.oilapp.example/img/t3.png?c=3D7BF7'), (4, '视频会员', 'https://api.oilapp.example/img/t4.png?c=9B59B6'),
 (5, '附近油站', 'https://api.oilapp.example/img/t5.png?c=2EB872'), (6, '违章查询', 'https://api.oilapp.example/img/t6.png?c=16A085'),
 (7, '我的收益', 'https://api.oilapp.example/img/t7.png?c=C0392B'), (8, '邀请好友', 'https://api.oilapp.example/img/t8.png?c=D35400');
INSERT INTO setting VALUES ('home_page_size', '10');

-- Welfare tab: banners (place fuli), promo grid (fuli_zone), activities, video memberships.
INSERT INTO banner VALUES
 (20, 'fuli', 1, '福利中心', 'https://api.fuel-app.example/img/f1.png?c=E8382F', '', 3, 0, '', '<p>每日签到、邀请好友，领取积分与优惠券。</p>'),
 (21, 'fuli', 2, '每日签到', 'https://api.fuel-app.example/img/f2.png?c=2EB872', '', 2, 3, '', ''),
 (22, 'fuli_zone', 1, '我的奖品', 'https://api.fuel-app.example/img/z1.png?c=FF8A00', '', 2, 4, '', ''),
 (23, 'fuli_zone', 2, '领取油卡', 'https://api.fuel-app.example/img/z2.png?c=3D7BF7', '', 2, 7, '', ''),
 (24, 'fuli_zone', 3, '邀请有礼', 'https://api.fuel-app.example/img/z3.png?c=9B59B6', '', 2, 12, '', ''),
 (25, 'fuli_zone', 4, '积分中心', 'https://api.fuel-app.example/img/z4.png?c=16A085', '', 2, 13, '', '');
CREATE TABLE fuli_activity (id INTEGER PRIMARY KEY, title TEXT, images TEXT, content TEXT);
INSERT INTO fuli_activity VALUES
 (1, '周末加油享9.5折', 'https://api.fuel-app.example/img/act1.png?c=E8382F', '<p>每周六、日油卡直充享9.5折。</p>'),
 (2, '话费充值返积分', 'https://api.fuel-app.example/img/act2.png?c=FF8A00', '<p>话费充值每1元返10积分。</p>'),
 (3, '新人专享券包', 'https://api.fuel-app.example/img/act3.png?c=2EB872', '<p>注册即得六张优惠券。</p>'),
 (4, '邀请好友赚收益', 'https://api.fuel-app.example/img/act4.png?c=3D7BF7', '<p>好友充值，您得收益。</p>'),
 (5, '汽车用品特卖', 'https://api.fuel-app.example/img/act5.png?c=9B59B6', '<p>精选汽车用品低至5折。</p>'),
 (6, '签到抽大奖', 'https://api.fuel-app.example/img/act6.png?c=16A085', '<p>连续签到7天参与抽奖。</p>'),
 (7, '违章查询免费', 'https://api.fuel-app.example/img/act7.png?c=C0392B', '<p>绑定车辆免费查询违章。</p>'),
 (8, '油卡充值福利第1期', 'https://api.fuel-app.example/img/act8.png?c=8E44AD', '<p>第1期油卡充值福利。</p>'),
 (9, '油卡充值福利第2期', 'https://api.fuel-app.example/img/act9.png?c=1ABC9C', '<p>第2期油卡充值福利。</p>'),
 (10, '油卡充值福利第3期', 'https://api.fuel-app.example/img/act10.png?c=F1C40F', '<p>第3期油卡充值福利。</p>'),
 (11, '油卡充值福利第4期', 'https://api.fuel-app.example/img/act11.png?c=2980B9', '<p>第4期油卡充值福利。</p>'),
 (12, '油卡充值福利第5期', 'https://api.fuel-app.example/img/act12.png?c=E74C3C', '<p>第5期油卡充值福利。</p>'),
 (13, '油卡充值福利第6期', 'https://api.fuel-app.example/img/act13.png?c=D35400', '<p>第6期油卡充值福利。</p>'),
 (14, '油卡充值福利第7期', 'https://api.fuel-app.example/img/act14.png?c=8E44AD', '<p>第7期油卡充值福利。</p>'),
 (15, '油卡充值福利第8期', 'https://api.fuel-app.example/img/act15.png?c=1ABC9C', '<p>第8期油卡充值福利。</p>'),
 (16, '油卡充值福利第9期', 'https://api.fuel-app.example/img/act16.png?c=F1C40F', '<p>第9期油卡充值福利。</p>'),
 (17, '油卡充值福利第10期', 'https://api.fuel-app.example/img/act17.png?c=2980B9', '<p>第10期油卡充值福利。</p>'),
 (18, '油卡充值福利第11期', 'https://api.fuel-app.example/img/act18.png?c=E74C3C', '<p>第11期油卡充值福利。</p>');
-- Video memberships; type is the membership length in months.
CREATE TABLE video (id INTEGER PRIMARY KEY, title TEXT, images TEXT, price TEXT, type TEXT);
INSERT INTO video VALUES
 (1, '腾讯视频VIP 月卡', 'https://api.fuel-app.example/img/v1.png?c=2EB872', '19.80', '1'),
 (2, '爱奇艺VIP 月卡', 'https://api.fuel-app.example/img/v2.png?c=16A085', '19.80', '1'),
 (3, '优酷VIP 季卡', 'https://api.fuel-app.example/img/v3.png?c=3D7BF7', '52.00', '3'),
 (4, '芒果TV VIP 年卡', 'https://api.fuel-app.example/img/v4.png?c=FF8A00', '168.00', '12');

-- Fuel cards. type 1 中国石化, 2 中国石油.
CREATE TABLE fuelcard (id INTEGER PRIMARY KEY, uid INTEGER, name TEXT, cardno TEXT, type INTEGER, created INTEGER);
-- Oil packages: months and discount (in tenths) of the monthly amount.
CREATE TABLE oil_meal (id INTEGER PRIMARY KEY, num INTEGER, dis_sale TEXT, tag TEXT);
INSERT INTO oil_meal VALUES (1, 3, '9.80', '热销'), (2, 6, '9.50', '秒杀'), (3, 12, '9.00', '限购');
-- Direct top-up amounts with their price and each company's item id.
CREATE TABLE oil_face (price INTEGER PRIMARY KEY, dis_price TEXT, oil_item_id INTEGER, zsy_oil_item_id INTEGER);
INSERT INTO oil_face VALUES (100, '98.00', 101, 201), (200, '195.00', 102, 202), (500, '485.00', 103, 203), (1000, '965.00', 104, 204);
CREATE TABLE address (id INTEGER PRIMARY KEY, uid INTEGER, name TEXT, phone TEXT, address TEXT);
-- Gas stations with their position and today's prices per fuel.
CREATE TABLE station (id INTEGER PRIMARY KEY, name TEXT, type TEXT, address TEXT, lat REAL, lon REAL, e90 TEXT, e93 TEXT, e97 TEXT, e0 TEXT);
INSERT INTO station VALUES
 (1, '中国石化天河加油站', '中国石化', '广州市天河区天河路100号', 23.1367, 113.3278, '6.92', '7.35', '7.96', '7.12'),
 (2, '中国石油体育西加油站', '中国石油', '广州市天河区体育西路50号', 23.1401, 113.3210, '6.88', '7.31', '7.90', '7.08'),
 (3, '中国石化珠江新城站', '中国石化', '广州市天河区珠江新城花城大道8号', 23.1190, 113.3240, '6.95', '7.38', '7.99', '7.15'),
 (4, '壳牌越秀加油站', '壳牌', '广州市越秀区环市东路200号', 23.1330, 113.2900, '6.99', '7.42', '8.05', '7.20'),
 (5, '中国石油海珠加油站', '中国石油', '广州市海珠区新港中路300号', 23.1000, 113.3100, '6.85', '7.28', '7.86', '7.05');
INSERT INTO setting VALUES ('card_postage', '10'), ('kefu_phone', '400-800-8888');

-- Cars and the violations found for them; a violation is paid as an order (status 0 unpaid,
-- 1 paid, 2 cancelled).
CREATE TABLE car (id INTEGER PRIMARY KEY, uid INTEGER, region TEXT, car_number TEXT, engineno TEXT, classno TEXT, created INTEGER);
CREATE TABLE violation (id INTEGER PRIMARY KEY, car_id INTEGER, orderno TEXT, start_time INTEGER, address TEXT, behavior TEXT,
    branch INTEGER, price REAL, zhinajin REAL, service_fee REAL, status INTEGER DEFAULT 0);
-- What a newly added car is found to have done.
CREATE TABLE violation_kind (id INTEGER PRIMARY KEY, address TEXT, behavior TEXT, branch INTEGER, price REAL, zhinajin REAL, service_fee REAL);
INSERT INTO violation_kind VALUES (1, '广州市天河区天河路与体育西路交叉口', '机动车违反禁令标志指示', 3, 200, 0, 20),
 (2, '广州市越秀区环市东路', '机动车违反规定停放', 0, 150, 10, 15), (3, '广州市海珠区新港中路', '驾驶机动车超速未达20%', 3, 200, 0, 20);

-- Points: sign-in days; the gold price of rate coupons; coupons bought; trial money claims.
INSERT INTO setting VALUES ('sign_integral', '10'), ('sign_gold', '5'), ('welcome_gold', '100'), ('experience_money', '8888');
CREATE TABLE sign (uid INTEGER, day TEXT, PRIMARY KEY (uid, day));
CREATE TABLE rx_interest (type INTEGER PRIMARY KEY, interest TEXT, rx_gold INTEGER);
INSERT INTO rx_interest VALUES (1, '0.5', 50), (2, '1.0', 100), (3, '1.5', 150), (4, '2.0', 200);
CREATE TABLE rate_coupon (id INTEGER PRIMARY KEY, uid INTEGER, interest TEXT, created INTEGER);
CREATE TABLE experience (uid INTEGER PRIMARY KEY, money INTEGER, created INTEGER);

-- Invitations: commission rates (percent of a friend's paid order) for level-1 and level-2
-- friends; the earnings; the withdrawals (status 1 审核中, 2 已到账, 3 已拒绝).
INSERT INTO setting VALUES ('commission_1', '3'), ('commission_2', '1'), ('min_withdraw', '1');
CREATE TABLE earning (id INTEGER PRIMARY KEY, uid INTEGER, from_uid INTEGER, level INTEGER, orderno TEXT, base REAL, money REAL, created INTEGER);
CREATE TABLE withdrawal (id INTEGER PRIMARY KEY, uid INTEGER, name TEXT, phone TEXT, bank_name TEXT, bank_no TEXT, money REAL, status INTEGER,
    reason TEXT, created INTEGER);

-- Service contacts, help, messages and news.
INSERT INTO setting VALUES ('qq', '800088888'), ('service_time', '09:00-21:00'), ('email', 'service@api.example'), ('weixin', '油卡商城服务号'),
    ('kefu_wexin1', 'youka_kefu01'), ('kefu_wexin2', 'youka_kefu02');
CREATE TABLE feedback (id INTEGER PRIMARY KEY, uid INTEGER, content TEXT, contact TEXT, created INTEGER);
CREATE TABLE problem_class (id INTEGER PRIMARY KEY, name TEXT, img TEXT);
INSERT INTO problem_class VALUES (1, '油卡问题', 'https://api.shop.example/img/q1.png?c=E8382F'), (2, '话费充值', 'https://api.shop.example/img/q2.png?c=FF8A00'),
 (3, '账户安全', 'https://api.shop.example/img/q3.png?c=3D7BF7');
CREATE TABLE problem (id INTEGER PRIMARY KEY, class_id INTEGER, is_common INTEGER, title TEXT, content TEXT);
INSERT INTO problem VALUES
 (1, 1, 1, '油卡套餐什么时候到账？', '首月在支付后立即充值，之后每月同一天自动充值到您的油卡。'),
 (2, 1, 0, '可以绑定几张油卡？', '一个账户可以绑定多张中国石化或中国石油加油卡。'),
 (3, 1, 0, '如何申请新油卡？', '在“申请油卡”中选择充值套餐和收货地址，支付后我们将寄出油卡。'),
 (4, 2, 1, '话费充值多久到账？', '直充一般10分钟内到账，套餐按月自动充值。'),
 (5, 2, 0, '充错号码怎么办？', '请立即联系客服，未到账的订单可以撤回。'),
 (6, 3, 1, '忘记交易密码怎么办？', '在“忘记交易密码”中通过短信验证码重新设置。'),
 (7, 3, 0, '如何修改登录手机号？', '请联系客服核实身份后修改。');
-- notice: news_flag 1 通知, 2 公告; message: personal messages; news: articles.
CREATE TABLE notice (id INTEGER PRIMARY KEY, news_flag INTEGER, title TEXT, desc TEXT, content TEXT, created INTEGER);
INSERT INTO notice VALUES
 (101, 1, '系统维护通知', '本周日凌晨2点至4点系统维护', '<p>本周日凌晨2点至4点系统维护，期间暂停充值服务。</p>', 1765000000),
 (102, 1, '油卡充值到账提醒', '充值订单已全部处理', '<p>本月油卡套餐已全部充值到账。</p>', 1765100000),
 (103, 2, '春节期间服务安排', '春节期间客服正常值班', '<p>春节期间客服正常值班，充值正常到账。</p>', 1765200000),
 (104, 2, '平台升级公告', '新版本上线', '<p>新版本支持话费套餐和视频会员充值。</p>', 1765300000),
 (105, 2, '优惠券使用说明', '优惠券使用规则', '<p>每笔订单限用一张优惠券。</p>', 1765400000);
CREATE TABLE news (id INTEGER PRIMARY KEY, kind INTEGER, title TEXT, desc TEXT, pic TEXT, content TEXT, created INTEGER);
INSERT INTO news VALUES
 (1, 1, '油价调整：汽油每吨上调100元', '国内成品油价格迎来年内第十次上调', 'https://api.newsapp.example/img/n1.png?c=E8382F', '<p>国内成品油价格今晚24时起上调。</p>', 1765000000),
 (2, 1, '新能源汽车购置税减免延续', '新能源车购置税减免政策延续至明年', 'https://api.newsapp.example/img/n2.png?c=2EB872', '<p>政策延续。</p>', 1765100000),
 (3, 2, '加油卡使用小技巧', '如何用好加油卡', 'https://api.newsapp.example/img/n3.png?c=3D7BF7', '<p>定期充值更省钱。</p>', 1765200000),
 (4, 2, '冬季用车保养指南', '冬季用车注意事项', 'https://api.newsapp.example/img/n4.png?c=FF8A00', '<p>检查防冻液和胎压。</p>', 1765300000),
 (5, 1, '平台获评年度优质服务商', '媒体报道', 'https://api.newsapp.example/img/n5.png?c=9B59B6', '<p>感谢用户支持。</p>', 1765400000),
 (6, 2, '高速公路节假日免费通行', '节假日免费通行时间', 'https://api.newsapp.example/img/n6.png?c=16A085', '<p>七座以下客车免费。</p>', 1765500000),
 (7, 1, '油卡商城上线话费套餐', '媒体报道', 'https://api.newsapp.example/img/n7.png?c=C0392B', '<p>话费套餐按月到账。</p>', 1765600000),
 (8, 1, '车主服务平台用户突破百万', '媒体报道', 'https://api.newsapp.example/img/n8.png?c=2980B9', '<p>用户规模持续增长。</p>', 1765700000),
 (9, 2, '成品油价格窗口下周开启', '油价调整预期', 'https://api.newsapp.example/img/n9.png?c=27AE60', '<p>机构预计小幅下调。</p>', 1765800000),
 (10, 2, '新版机动车驾驶证申领办法', '驾驶证新规', 'https://api.newsapp.example/img/n10.png?c=8E44AD', '<p>新规明年起施行。</p>', 1765900000);
CREATE TABLE message (id INTEGER PRIMARY KEY, uid INTEGER, title TEXT, desc TEXT, created INTEGER);
CREATE TABLE disclosure (id INTEGER PRIMARY KEY, title TEXT, content TEXT);
INSERT INTO disclosure VALUES (8, '平台简介', '<p>油卡商城提供加油卡充值、话费充值和汽车商城服务。</p>'), (13, '组织信息', '<p>组织架构与管理团队。</p>'),
 (12, '工商信息', '<p>营业执照与登记信息。</p>'), (1, '安全保障', '<p>交易全程加密，账户资金安全。</p>'), (11, '银行存管', '<p>资金由银行存管。</p>'),
 (3, '运营情况', '<p>平台运营数据按月公布。</p>'), (15, '风控系统', '<p>多重风控保障交易安全。</p>'), (16, '重大事项', '<p>暂无重大事项。</p>'),
 (14, '联系我们', '<p>客服电话400-800-8888。</p>');
-- Depository accounts (the payment service's stand-in): opened, signed, cards bound.
CREATE TABLE bank_card (id INTEGER PRIMARY KEY, uid INTEGER, bankCardNo TEXT, bankCode TEXT, everyLimit TEXT, dailyLimit TEXT);

-- Shop: categories (class_id), car types (car_key), shop page texts, spec groups of goods and
-- their combinations, car instalment plans, enquiries.
CREATE TABLE product_class (id INTEGER PRIMARY KEY, name TEXT, pics TEXT);
INSERT INTO product_class VALUES (1, '轿车', 'https://api.app.example/img/k1.png?c=3D7BF7'), (2, 'SUV', 'https://api.app.example/img/k2.png?c=E74C3C'),
 (3, '新能源', 'https://api.app.example/img/k3.png?c=2EB872'), (4, '汽车用品', 'https://api.app.example/img/k4.png?c=F1C40F');
CREATE TABLE car_type (id INTEGER PRIMARY KEY, item TEXT);
INSERT INTO car_type VALUES (1, '紧凑型车'), (2, '中型SUV'), (3, '新能源车');
INSERT INTO setting VALUES ('banner_wen', '["首付低至一成","最长36期","审批快至1小时","全国联保","0元提车","到期可过户"]'),
    ('pro_money', '["5万以下","5-10万","10-15万","15-20万","20-30万","30万以上","二手车","新能源"]');
INSERT INTO banner VALUES (30, 'shop', 1, '新车上市', 'https://api.app.example/img/s1.png?c=3D7BF7', '', 2, 2, '', ''),
 (31, 'shop_yue', 1, '月供专区', 'https://api.app.example/img/s2.png?c=FF8A00', '', 0, 0, '', ''),
 (32, 'shop_suv', 1, 'SUV专区', 'https://api.app.example/img/s3.png?c=E74C3C', '', 0, 0, '', ''),
 (33, 'shop_shang', 1, '汽车商城', 'https://api.carmall.example/img/s4.png?c=16A085', '', 0, 0, '', '');
CREATE TABLE spec_group (id INTEGER PRIMARY KEY, product_id INTEGER, name TEXT);
CREATE TABLE spec_item (id INTEGER PRIMARY KEY, group_id INTEGER, item TEXT);
CREATE TABLE spec_price (product_id INTEGER, spec_key TEXT, price TEXT, store_count INTEGER, PRIMARY KEY (product_id, spec_key));
INSERT INTO spec_group VALUES (1, 10, '颜色'), (2, 10, '材质'), (3, 11, '版本');
INSERT INTO spec_item VALUES (11, 1, '黑色'), (12, 1, '米色'), (21, 2, '皮革'), (22, 2, '丝圈'), (31, 3, '标准版'), (32, 3, '夜视版');
INSERT INTO spec_price VALUES (10, '11_21', '269.00', 40), (10, '11_22', '299.00', 30), (10, '12_21', '279.00', 25), (10, '12_22', '309.00', 0),
 (11, '31', '329.00', 50), (11, '32', '399.00', 30);
CREATE TABLE car_plan (product_id INTEGER, spec_key TEXT, key_name TEXT, price TEXT, PRIMARY KEY (product_id, spec_key));
INSERT INTO car_plan SELECT id, '12', '首付30% 12期', printf('%.2f', CAST(price AS REAL) * 0.3) FROM product WHERE mold_type = 1;
INSERT INTO car_plan SELECT id, '36', '首付20% 36期', dis_price FROM product WHERE mold_type = 1;
CREATE TABLE enquiry (id INTEGER PRIMARY KEY, uid INTEGER, pid INTEGER, name TEXT, phone TEXT, created INTEGER);

-- Investment projects (rate in percent a year, days of the term), investments, depository
-- recharges and the banks' transfer limits.
CREATE TABLE invest_product (id INTEGER PRIMARY KEY, title TEXT, rate TEXT, min_money INTEGER, days INTEGER, imgs TEXT);
INSERT INTO invest_product VALUES (1, '车贷宝第1期', '8.5', 100, 90, 'https://api.fuel-app.example/img/invest1.png?c=3F7FBF https://api.fuel-app.example/img/invest2.png?c=2F9F5F');
CREATE TABLE invest (id INTEGER PRIMARY KEY, uid INTEGER, product_id INTEGER, amount REAL, created INTEGER);
CREATE TABLE recharge (id INTEGER PRIMARY KEY, uid INTEGER, bankCardNo TEXT, amount REAL, created INTEGER);
CREATE TABLE bank_limit (id INTEGER PRIMARY KEY, bank_name TEXT, per_transaction TEXT, per_day TEXT);
INSERT INTO bank_limit VALUES (1, '中国工商银行', '5万', '20万'), (2, '中国建设银行', '5万', '10万'), (3, '招商银行', '5万', '50万');
