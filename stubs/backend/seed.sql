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
