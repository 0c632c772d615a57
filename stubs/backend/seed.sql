-- Schema and catalogue content of the server stand-in (server.py). Picture URLs point at its
-- /img/ placeholders.
CREATE TABLE setting (name TEXT PRIMARY KEY, value TEXT);
INSERT INTO setting VALUES ('startup_seconds', '5');

-- Splash ads; type 1 = web page (url), 2 = in-app screen (app_type), 3 = banner detail page (id).
CREATE TABLE startup (id INTEGER PRIMARY KEY, sort INTEGER, title TEXT, images TEXT, url TEXT, type INTEGER, app_type INTEGER);
INSERT INTO startup VALUES (1, 1, '加油卡套餐', 'https://api.fuel-app.example/img/startup.png?c=E8382F', 'https://api.fuel-app.example/v1/index/banner_detali?id=1', 3, 0);
