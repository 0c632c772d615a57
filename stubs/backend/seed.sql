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
-- Every order the pay calls make; status 0 unpaid, 1 paid, 2 cancelled, 3 deleted.
CREATE TABLE orders (orderno TEXT PRIMARY KEY, uid INTEGER, kind TEXT, title TEXT, price REAL, due REAL, points INTEGER DEFAULT 0,
    coupon_id INTEGER, pay_type INTEGER, detail TEXT, status INTEGER, created INTEGER, paid_at INTEGER);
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
