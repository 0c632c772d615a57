#!/usr/bin/env python3
"""Stand-in for the app's server, which does not exist outside the app.

Serves HTTPS on 127.0.0.1:443 for every api.*.example name in ./hosts (the JVM is pointed here by
-Djdk.net.hosts.file) and routes on the path alone. It keeps its state in a SQLite file; catalogue
content comes from seed.sql. SMS codes are not sent anywhere: each one is appended to sms.log in
the work folder, where a person or a test reads it.

    python3 server.py WORKDIR      (WORKDIR holds cert.pem and key.pem; the database goes there)

If the port is taken, a server is already answering and this one exits quietly.
"""
import hashlib
import json
import math
import os
import re
import secrets
import sqlite3
import ssl
import struct
import sys
import threading
import time
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
ROUTES = {}
_local = threading.local()
WORK = None


def route(path):
    def register(fn):
        ROUTES[path] = fn
        return fn
    return register


def db():
    """One connection a thread; rows read as dicts."""
    conn = getattr(_local, 'db', None)
    if conn is None:
        conn = sqlite3.connect(os.path.join(WORK, 'backend.db'), isolation_level=None, timeout=10)
        conn.row_factory = lambda cur, row: {d[0]: row[i] for i, d in enumerate(cur.description)}
        _local.db = conn
    return conn


def rows(sql, *args):
    return db().execute(sql, args).fetchall()


def row(sql, *args):
    return db().execute(sql, args).fetchone()


def now():
    return int(time.time())


def hashed(password):
    return hashlib.sha256(password.encode('utf-8')).hexdigest()


def setting(name):
    return row('SELECT value FROM setting WHERE name = ?', name)['value']


def one(data=None, text='成功', code=1):
    """The envelope of the login, bank, tender, gold, message-list and trial screens: code 1 + str."""
    return {'code': code, 'str': text, 'data': data}


def ok(data=None, message='成功'):
    """The envelope most screens read: code 200 and message."""
    return {'code': 200, 'message': message, 'data': data}


def fail(message, code=0):
    return {'code': code, 'message': message}


def png(rgb):
    """A 32x32 image of one colour: the placeholder behind every picture URL."""
    raw = b''.join(b'\x00' + bytes(rgb) * 32 for _ in range(32))

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 32, 32, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


def user(p):
    """The logged-in user the request's token names, or None."""
    return row('SELECT * FROM user WHERE token = ?', p.get('token', '')) if p.get('token') else None


def logged_in_one(fn):
    """Like logged_in, for the screens that read code 1 + str."""
    def wrapper(p):
        u = user(p)
        return one(None, '请先登录', 0) if u is None else fn(p, u)
    return wrapper


# --- SMS gateway stand-in: codes are appended to sms.log instead of being sent ---

def send_sms(mobile, purpose):
    code = '%06d' % secrets.randbelow(1000000)
    db().execute('INSERT INTO sms (mobile, purpose, code) VALUES (?, ?, ?)', (mobile, purpose, code))
    with open(os.path.join(WORK, 'sms.log'), 'a', encoding='utf-8') as f:
        f.write('%s %s %s\n' % (mobile, purpose, code))
    return code


def use_sms(mobile, purpose, code):
    """True once for the newest code sent to mobile for purpose; a newer code voids the older."""
    last = row('SELECT id, code, used FROM sms WHERE mobile = ? AND purpose = ? ORDER BY id DESC LIMIT 1', mobile, purpose)
    if not last or last['used'] or last['code'] != code:
        return False
    db().execute('UPDATE sms SET used = 1 WHERE id = ?', (last['id'],))
    return True


def mobile_ok(mobile):
    return bool(re.fullmatch(r'1[3-9]\d{9}', mobile or ''))


# --- login and account security ---

@route('/v1/login/phone_code')
def phone_code(p):
    # Two callers: the login screen sends mobile and reads code 1 + str; the password screen
    # sends phone and type and reads 200 + message.
    if 'mobile' in p:
        if not mobile_ok(p['mobile']):
            return one(None, '手机号格式不正确', 0)
        send_sms(p['mobile'], 'login')
        return one(None, '验证码已发送')
    if not row('SELECT uid FROM user WHERE mobile = ?', p.get('phone', '')):
        return fail('该手机号未注册')
    send_sms(p['phone'], 'password')
    return ok(None, '验证码已发送')


@route('/v1/login/login')
def login(p):
    mobile = p.get('mobile', '')
    if not mobile_ok(mobile):
        return one(None, '手机号格式不正确', 0)
    u = row('SELECT * FROM user WHERE mobile = ?', mobile)
    inviter = row('SELECT uid FROM user WHERE invite_code = ?', p.get('invite', '').strip()) if u is None else None
    if u is None and p.get('invite', '').strip() and inviter is None:
        return one(None, '邀请码不存在', 0)
    if not use_sms(mobile, 'login', p.get('mobile_auth_code', '')):
        return one(None, '验证码错误或已失效', 0)
    if u is None:
        cur = db().execute('INSERT INTO user (mobile, parent_uid, channel, created) VALUES (?, ?, ?, ?)',
                           (mobile, inviter['uid'] if inviter else 0, p.get('channel', ''), now()))
        db().execute('UPDATE user SET invite_code = ? WHERE uid = ?', ('M%05d' % cur.lastrowid, cur.lastrowid))
        welcome(cur.lastrowid)
    db().execute('UPDATE user SET token = ? WHERE mobile = ?', (secrets.token_hex(16), mobile))
    u = row('SELECT * FROM user WHERE mobile = ?', mobile)
    return one({'uid': str(u['uid']), 'mobile': u['mobile'], 'token': u['token'], 'is_bank': u['is_bank'],
                'is_open': u['is_open']}, '登录成功')


def welcome(uid):
    """A new user's gifts: the welcome points and gold, and the coupons of the welcome_coupon table."""
    db().execute('UPDATE user SET gold = ? WHERE uid = ?', (int(setting('welcome_gold')), uid))
    add_points(uid, int(setting('welcome_integral')), '注册奖励')
    for c in rows('SELECT * FROM welcome_coupon'):
        db().execute('INSERT INTO coupon (uid, title, class_type, money, threshold, use_num, end_time, created) VALUES (?, ?, ?, ?, ?, ?, ?, ?)',
                     (uid, c['title'], c['class_type'], c['money'], c['threshold'], c['use_num'], now() + c['days'] * 86400, now()))


@route('/v1/login/verify_phone')
def verify_phone(p):
    if not use_sms(p.get('phone', ''), 'password', p.get('code', '')):
        return fail('验证码错误或已失效')
    db().execute('UPDATE user SET pwd_verified = 1 WHERE mobile = ?', (p['phone'],))
    return ok(None, '验证成功')


@route('/v1/login/update_password')
def update_password(p):
    u = row('SELECT uid FROM user WHERE mobile = ? AND pwd_verified = 1', p.get('phone', ''))
    if u is None:
        return fail('请先验证手机号')
    if len(p.get('password', '')) < 6:
        return fail('密码至少6位')
    db().execute('UPDATE user SET password = ?, pwd_verified = 0 WHERE uid = ?', (hashed(p['password']), u['uid']))
    return ok(None, '密码修改成功')


@route('/v1/bank/applyformes')
@logged_in_one
def bank_applyformes(p, u):
    if p.get('telNo') != u['mobile']:
        return one(None, '手机号与账户不符', 0)
    ref = secrets.token_hex(8)
    code = send_sms(u['mobile'], 'paypwd')
    db().execute('INSERT INTO bank_code (refnumber, uid, code) VALUES (?, ?, ?)', (ref, u['uid'], code))
    return one({'refnumber': ref}, '验证码已发送')


@route('/v1/bank/checkmsgcode')
def bank_checkmsgcode(p):
    u = user(p)
    b = u and row('SELECT * FROM bank_code WHERE refnumber = ? AND uid = ?', p.get('refnumber', ''), u['uid'])
    if not b or b['code'] != p.get('msgCode') or b['state'] != 0:
        return one(None, '验证码错误', 0)
    db().execute('UPDATE bank_code SET state = 1 WHERE refnumber = ?', (b['refnumber'],))
    return one(None, '验证成功')


@route('/v1/bank/updatePassword')
def bank_update_password(p):
    u = user(p)
    b = u and row('SELECT * FROM bank_code WHERE refnumber = ? AND uid = ? AND state = 1', p.get('refnumber', ''), u['uid'])
    if not b:
        return one(None, '请先验证手机号', 0)
    if not re.fullmatch(r'\d{6}', p.get('password', '')):
        return one(None, '交易密码为6位数字', 0)
    db().execute('UPDATE user SET pay_password = ? WHERE uid = ?', (hashed(p['password']), u['uid']))
    db().execute('UPDATE bank_code SET state = 2 WHERE refnumber = ?', (b['refnumber'],))
    return one(None, '修改成功')


# --- points, coupons and payment ---

def money(x):
    return round(float(x) + 1e-9, 2)


def paging(p, size):
    """The page asked for (from 1) and its size, size unless the request names one."""
    return max(int(num(p, 'page', 1)), 1), int(num(p, 'page_size', size))


def num(p, key, default=0):
    try:
        return float(p.get(key) or default)
    except ValueError:
        return default


def coupon_for(u, p, class_type, price):
    """The user's unused coupon named by coupon_id, if it fits this purchase; None if none was chosen."""
    cid = p.get('coupon_id') or ''
    if cid in ('', '0', 'null'):
        return None
    c = row('SELECT * FROM coupon WHERE id = ? AND uid = ? AND status = 0', cid, u['uid'])
    if not c or c['class_type'] != class_type or c['threshold'] > price or c['end_time'] < now():
        raise ValueError('优惠券不可用')
    return c


def pay(u, kind, price, p, title, detail, coupon=None):
    """Makes an order of the price the server computed and answers as PayAct reads it: 201 when
    points pay it all, else 200 with the Alipay order string (pay_type 1) or the WeChat pay request
    (pay_type 2). Points and the coupon are spent only when the order is paid."""
    price = money(max(price - (coupon['money'] if coupon else 0), 0))
    orderno = time.strftime('%Y%m%d%H%M%S') + '%06d' % secrets.randbelow(1000000)
    want_points = p.get('pay_type') == '0' or num(p, 'integral') > 0
    cover = money(min(u['integral'] / 100.0, price * int(setting('use_integral')) / 100.0)) if want_points else 0
    db().execute('INSERT INTO orders (orderno, uid, kind, title, price, due, coupon_id, pay_type, detail, status, created) '
                 'VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 0, ?)',
                 (orderno, u['uid'], kind, title, price, money(price - cover), coupon['id'] if coupon else 0,
                  int(num(p, 'pay_type', 1)), json.dumps(detail, ensure_ascii=False), now()))
    if want_points and cover >= price:
        paid(orderno, int(round(price * 100)))
        return {'code': 201, 'message': '支付成功'}
    return pay_request(p, orderno, money(price - cover), title)


def pay_request(p, orderno, due, title):
    """The WeChat pay request (pay_type 2) or the Alipay order string for an unpaid order."""
    if p.get('pay_type') == '2':
        return ok({'appid': 'wx0000000000000000', 'partnerid': '1900000109', 'prepayid': 'wx' + orderno,
                   'package_value': 'Sign=WXPay', 'noncestr': secrets.token_hex(8), 'timestamp': str(now()),
                   'sign': hashed(orderno)[:32].upper()}, '下单成功')
    return ok('app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=%s&total_amount=%.2f&subject=%s&sign=%s'
              % (orderno, due, title, hashed(orderno)), '下单成功')


def paid(orderno, points):
    """Marks an order paid, spending its points and coupon."""
    o = row('SELECT * FROM orders WHERE orderno = ?', orderno)
    db().execute('UPDATE orders SET status = 1, points = ?, paid_at = ? WHERE orderno = ?', (points, now(), orderno))
    add_points(o['uid'], -points, o['title'])
    db().execute('UPDATE coupon SET status = 1 WHERE id = ?', (o['coupon_id'],))
    # the payer's inviter and the inviter's inviter earn their commission
    payer = row('SELECT * FROM user WHERE uid = ?', o['uid'])
    for level, uid in ((1, payer['parent_uid']), (2, (row('SELECT parent_uid FROM user WHERE uid = ?', payer['parent_uid']) or {}).get('parent_uid'))):
        if uid:
            db().execute('INSERT INTO earning (uid, from_uid, level, orderno, base, money, created) VALUES (?, ?, ?, ?, ?, ?, ?)',
                         (uid, o['uid'], level, orderno, o['price'], money(o['price'] * int(setting('commission_%d' % level)) / 100), now()))
    if o['kind'] == 'violation':
        db().execute('UPDATE violation SET status = 1 WHERE orderno = ?', (json.loads(o['detail'])['violation'],))


def logged_in(fn):
    """Answers 'please log in' unless the token names a user; else passes the user on."""
    def wrapper(p):
        u = user(p)
        if u is None:
            return fail('请先登录')
        try:
            return fn(p, u)
        except ValueError as e:
            return fail(str(e))
    return wrapper


@route('/v1/user/new_integral')
@logged_in
def new_integral(p, u):
    return ok({'use_integral': setting('use_integral'), 'integral': u['integral']})


def plan(monthly, months):
    """The monthly recharge plan: one payment a month from today."""
    t = time.localtime()
    out = []
    for i in range(int(months)):
        y, m = t.tm_year + (t.tm_mon - 1 + i) // 12, (t.tm_mon - 1 + i) % 12 + 1
        out.append({'no': i + 1, 'time': '%04d-%02d-%02d' % (y, m, min(t.tm_mday, 28)), 'price': money(monthly)})
    return out


def coupon_count(u, class_type, price):
    return row('SELECT COUNT(*) n FROM coupon WHERE uid = ? AND class_type = ? AND status = 0 AND threshold <= ? AND end_time >= ?',
               u['uid'], class_type, price, now())['n']


CARRIERS = [('134 135 136 137 138 139 147 150 151 152 157 158 159 178 182 183 184 187 188 198', '中国移动'),
            ('130 131 132 145 155 156 166 175 176 185 186', '中国联通'),
            ('133 149 153 173 177 180 181 189 199', '中国电信')]


def carrier(phone):
    for prefixes, name in CARRIERS:
        if phone[:3] in prefixes.split():
            return name
    return '未知运营商' if mobile_ok(phone) else ''


@route('/v1/index/telquery')
def telquery(p):
    name = carrier(p.get('phone', ''))
    return ok({'phone_query': name}) if name else fail('手机号格式不正确')


@route('/v1/index/phone_team')
@logged_in
def phone_team(p, u):
    gt, months = num(p, 'gt_money'), int(num(p, 'use_num'))
    return ok({'phone': u['mobile'], 'phone_query': carrier(u['mobile']), 'integral': u['integral'],
               'coupon': str(coupon_count(u, 3, gt)), 'phone_team': rows('SELECT num, sale FROM phone_team ORDER BY num'),
               'plan': plan(gt / months, months) if months else []})


@route('/v1/index/phone')
@logged_in
def phone_face(p, u):
    return ok({'phone': u['mobile'], 'phone_query': carrier(u['mobile']), 'integral': u['integral'],
               'coupon': str(coupon_count(u, 4, num(p, 'gt_money'))), 'recharge': rows('SELECT price, dis_price FROM phone_face ORDER BY price'),
               'plan': []})


@route('/v1/payi/phone_payi')
@logged_in
def phone_payi(p, u):
    if not mobile_ok(p.get('phone')):
        raise ValueError('手机号格式不正确')
    amount = num(p, 'amount')
    if p.get('type') == '2':
        team = row('SELECT * FROM phone_team WHERE num = ?', int(num(p, 'total_periods')))
        if not team or amount <= 0 or amount % 50:
            raise ValueError('套餐不存在')
        price, class_type = amount * team['num'] * float(team['sale']) / 10, 3
    else:
        face = row('SELECT * FROM phone_face WHERE price = ?', amount)
        if not face:
            raise ValueError('充值面额不存在')
        price, class_type = float(face['dis_price']), 4
    coupon = coupon_for(u, p, class_type, money(price))
    return pay(u, 'phone', price, p, p.get('title') or '手机充值', {'phone': p['phone'], 'amount': amount,
               'total_periods': int(num(p, 'total_periods', 1)), 'type': p.get('type')}, coupon)


# --- home page ---

def link(b):
    return {'id': b['id'], 'title': b['title'], 'images': b['images'], 'url': b['url'], 'type': b['type'], 'app_type': b['app_type']}


def banners(place):
    return rows('SELECT * FROM banner WHERE place = ? ORDER BY sort', place)


def product_rows(where, args, page, size, order='id'):
    return rows('SELECT id, title, price, cover, dis_price, monthly, sold_num FROM product WHERE %s ORDER BY %s LIMIT ? OFFSET ?'
                % (where, order), *(list(args) + [size, (page - 1) * size]))


@route('/v1/index/index_list')
def index_list(p):
    size = int(setting('home_page_size'))
    activity = [dict(link(b), update_time=str(now() + 86400 - now() % 86400), oil_count=123456) for b in banners('activity')]
    return ok({'banner': [link(b) for b in banners('home')], 'msg': rows('SELECT msg FROM home_msg ORDER BY id'),
               'oil_meal_name': '油卡优惠套餐', 'oil_index': rows('SELECT * FROM oil_index ORDER BY id'),
               'tupiao': rows('SELECT * FROM tupiao ORDER BY type'), 'shop_jing': [link(b) for b in banners('jing')],
               'shop_chao': [dict(link(b), price=b['price']) for b in banners('chao')],
               'shop_index': product_rows('1', [], 1, size), 'ad': [link(b) for b in banners('ad')], 'is_ad': 1,
               'ad_activity': activity})


@route('/v1/shop/haowu_car')
def haowu_car(p):
    return ok(product_rows('1', [], max(int(num(p, 'page', 1)), 1), int(setting('home_page_size'))))


def page(title, body):
    return ('text/html; charset=utf-8', '<!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" '
            'content="width=device-width"><title>%s</title></head><body><h3>%s</h3>%s</body></html>' % (title, title, body))


@route('/v1/index/banner_detali')
def banner_detail(p):
    b = row('SELECT * FROM banner WHERE id = ?', p.get('id', ''))
    return page(b['title'], b['content']) if b else page('活动已结束', '')


# --- welfare ---

def videos(u):
    return [dict(v, integral=str(u['integral'] if u else 0)) for v in rows('SELECT * FROM video ORDER BY id')]


@route('/v1/fuli/index_list')
def fuli_index(p):
    pg, size = paging(p, 15)
    acts = rows('SELECT id, title, images FROM fuli_activity ORDER BY id LIMIT ? OFFSET ?', size, (pg - 1) * size)
    return ok({'banner': [link(b) for b in banners('fuli')], 'fuli_banner': [link(b) for b in banners('fuli_zone')],
               'video': videos(None), 'activity': [dict(a, url='https://api.fuel-app.example/v1/fuli/activity?id=%d' % a['id']) for a in acts]})


@route('/v1/fuli/activity')
def fuli_activity(p):
    a = row('SELECT * FROM fuli_activity WHERE id = ?', p.get('id', ''))
    return page(a['title'], a['content']) if a else page('活动已结束', '')


@route('/v1/fuli/video_list')
def video_list(p):
    return ok({'video': videos(user(p))})


@route('/v1/payi/video_payi')
@logged_in
def video_payi(p, u):
    v = row('SELECT * FROM video WHERE id = ?', p.get('item_id', ''))
    n = int(num(p, 'num', 1))
    if not v or n < 1:
        raise ValueError('商品不存在')
    price = float(v['price']) * n
    return pay(u, 'video', price, p, v['title'], {'username': p.get('username'), 'item_id': v['id'], 'num': n},
               coupon_for(u, p, 6, money(price)))


# --- fuel cards, packages, coupons and stations ---

def cards(u):
    return rows('SELECT id, name, cardno, type, ? pic FROM fuelcard WHERE uid = ? ORDER BY id DESC',
                'https://api.oilcard.example/img/card.png?c=E8382F', u['uid'])


@route('/v1/user/user_info')
@logged_in
def user_info(p, u):
    return ok({'mobile': u['mobile'], 'integral': str(u['integral']), 'fuelcard': cards(u), 'kefu_phone': setting('kefu_phone'),
               'coupon': str(row('SELECT COUNT(*) n FROM coupon WHERE uid = ? AND status = 0 AND end_time >= ?', u['uid'], now())['n'])})


@route('/v1/user/add_fuelcard')
@logged_in
def add_fuelcard(p, u):
    cardno = p.get('cardno', '').strip()
    if not p.get('name', '').strip() or not re.fullmatch(r'\d{16,19}', cardno):
        raise ValueError('请填写持卡人和正确的卡号')
    if row('SELECT id FROM fuelcard WHERE uid = ? AND cardno = ?', u['uid'], cardno):
        raise ValueError('该油卡已添加')
    db().execute('INSERT INTO fuelcard (uid, name, cardno, type, created) VALUES (?, ?, ?, ?, ?)',
                 (u['uid'], p['name'].strip(), cardno, 2 if p.get('type') == '2' else 1, now()))
    return ok(None, '添加成功')


@route('/v1/user/del_fuelcard')
@logged_in
def del_fuelcard(p, u):
    if db().execute('DELETE FROM fuelcard WHERE id = ? AND uid = ?', (p.get('id', ''), u['uid'])).rowcount == 0:
        raise ValueError('油卡不存在')
    return ok(None, '删除成功')


def oil_faces():
    return rows('SELECT price, dis_price, oil_item_id, zsy_oil_item_id FROM oil_face ORDER BY price')


@route('/v1/index/oil_meal')
@logged_in
def oil_meal(p, u):
    gt, months = num(p, 'gt_money'), int(num(p, 'use_num'))
    return ok({'oil_meal': rows('SELECT * FROM oil_meal ORDER BY num'), 'oil': oil_faces(), 'member_oil': cards(u),
               'coupon': coupon_count(u, 1, gt), 'integral': str(u['integral']), 'plan': plan(gt / months, months) if months else []})


@route('/v1/index/oil')
@logged_in
def oil_direct(p, u):
    return ok({'oil': oil_faces(), 'member_oil': cards(u), 'coupon': coupon_count(u, 2, num(p, 'gt_money')), 'integral': str(u['integral'])})


def oil_price(p, class_direct):
    """The price of a package (type 2: amount a month for total_periods months at the package's
    discount) or a direct top-up (type 1: the face value's price), with the coupon class."""
    amount = num(p, 'amount')
    if p.get('type') == '2':
        meal = row('SELECT * FROM oil_meal WHERE num = ?', int(num(p, 'total_periods')))
        if not meal or amount < 100 or amount > 5000 or amount % 100:
            raise ValueError('套餐不存在')
        return amount * meal['num'] * float(meal['dis_sale']) / 10, 1
    face = row('SELECT * FROM oil_face WHERE price = ?', amount)
    if not face:
        raise ValueError('充值金额不存在')
    return float(face['dis_price']), class_direct


@route('/v1/payi/oil_payi')
@logged_in
def oil_payi(p, u):
    card = row('SELECT * FROM fuelcard WHERE id = ? AND uid = ?', p.get('oil_id', ''), u['uid'])
    if not card:
        raise ValueError('请选择油卡')
    price, class_type = oil_price(p, 2)
    return pay(u, 'oil', price, p, '油卡充值', {'oil_id': card['id'], 'cardno': card['cardno'], 'amount': num(p, 'amount'),
               'type': p.get('type'), 'total_periods': int(num(p, 'total_periods', 1))}, coupon_for(u, p, class_type, money(price)))


@route('/v1/payi/oilreceive_payi')
@logged_in
def oilreceive_payi(p, u):
    addr = row('SELECT * FROM address WHERE id = ? AND uid = ?', p.get('addr_id', ''), u['uid'])
    if not addr:
        raise ValueError('请选择收货地址')
    price, class_type = oil_price(p, 2)
    coupon = coupon_for(u, p, class_type, money(price))
    return pay(u, 'oilreceive', price + float(setting('card_postage')), p, '申请油卡',
               {'address': addr['address'], 'amount': num(p, 'amount'), 'type': '2', 'total_periods': int(num(p, 'total_periods', 1))}, coupon)


@route('/v1/user/plan')
@logged_in
def order_plan(p, u):
    o = row('SELECT * FROM orders WHERE orderno = ? AND uid = ?', p.get('orderno', ''), u['uid'])
    if not o:
        raise ValueError('订单不存在')
    d = json.loads(o['detail'])
    months = d.get('total_periods', 1)
    out = []
    for i, step in enumerate(plan(d.get('amount', 0), months)):
        t = time.mktime(time.strptime(step['time'], '%Y-%m-%d'))
        out.append({'periods': str(i + 1), 'price': str(step['price']), 'create_time': int(t),
                    'success_time': int(t) if o['status'] == 1 and i == 0 else 0})
    return ok(out)


@route('/v1/user/address_list')
@logged_in
def address_list(p, u):
    return ok(rows('SELECT id, name, phone, address FROM address WHERE uid = ? ORDER BY id DESC', u['uid']))


@route('/v1/user/address_add')
@logged_in
def address_add(p, u):
    if not p.get('name', '').strip() or not mobile_ok(p.get('phone')) or not p.get('address', '').strip():
        raise ValueError('请填写收货人、正确的手机号和详细地址')
    db().execute('INSERT INTO address (uid, name, phone, address) VALUES (?, ?, ?, ?)', (u['uid'], p['name'].strip(), p['phone'], p['address'].strip()))
    return ok(None, '添加成功')


CLASS_TEXT = {1: '油卡套餐', 2: '油卡直充', 3: '话费套餐', 4: '话费直充', 5: '商城购物', 6: '视频会员'}


@route('/v1/user/coupon_list')
@logged_in
def coupon_list(p, u):
    """The user's coupons. For a purchase (class_type > 0), its class's unused coupons, with
    coupon_status 1 where they fit it (use_num months for packages, price over the threshold) and 0
    where not; otherwise all of them, 1 unused, 2 used or expired."""
    class_type, price, months = int(num(p, 'class_type')), num(p, 'price'), int(num(p, 'use_num'))
    out = []
    for c in rows('SELECT * FROM coupon WHERE uid = ? ORDER BY status, money DESC', u['uid']):
        if class_type:
            if c['status'] or c['end_time'] < now() or c['class_type'] != class_type:
                continue
            fits = c['threshold'] <= price and (not c['use_num'] or c['use_num'] == months)
            status = 1 if fits else 0
        else:
            status = 1 if c['status'] == 0 and c['end_time'] >= now() else 2
        out.append({'id': str(c['id']), 'title': c['title'], 'money': '%g' % c['money'], 'gt_money': '%g' % c['threshold'],
                    'use_num': str(c['use_num']), 'class_text': CLASS_TEXT[c['class_type']], 'coupon_status': status,
                    'end_time_text': '有效期至' + time.strftime('%Y-%m-%d', time.localtime(c['end_time']))})
    return ok(out)


def distance(lat1, lon1, lat2, lon2):
    r = math.pi / 180
    a = math.sin((lat2 - lat1) * r / 2) ** 2 + math.cos(lat1 * r) * math.cos(lat2 * r) * math.sin((lon2 - lon1) * r / 2) ** 2
    return 6371.0 * 2 * math.asin(math.sqrt(a))


@route('/v1/find/oil_local')
def oil_local(p):
    lat, lon, fuel = num(p, 'lat'), num(p, 'lon'), (p.get('type') or 'E93').lower()
    if fuel not in ('e90', 'e93', 'e97', 'e0'):
        return fail('油品不存在')
    out = [{'name': s['name'], 'type': s['type'], 'address': s['address'], 'position': '%s,%s' % (s['lon'], s['lat']), 'lat': str(s['lat']),
            'lon': str(s['lon']), 'price': s[fuel], 'km': distance(lat, lon, s['lat'], s['lon'])} for s in rows('SELECT * FROM station')]
    out.sort(key=lambda s: float(s['price']) if p.get('status') == '2' else s['km'])
    for s in out:
        s['distance'] = '%d' % (s.pop('km') * 1000)
    return ok(out)


# --- orders, cars and violations ---

STATUS_TEXT = {0: '待支付', 1: '已支付', 2: '已取消'}
PAY_TEXT = {0: '积分支付', 1: '支付宝', 2: '微信支付'}


def my_order(u, orderno):
    o = row('SELECT * FROM orders WHERE orderno = ? AND uid = ? AND deleted = 0', orderno, u['uid'])
    if not o:
        raise ValueError('订单不存在')
    return o


@route('/v1/user/order_list')
@logged_in
def order_list(p, u):
    pg, size = paging(p, 15)
    out = []
    for o in rows('SELECT * FROM orders WHERE uid = ? AND kind = ? AND deleted = 0 ORDER BY created DESC, rowid DESC LIMIT ? OFFSET ?',
                  u['uid'], p.get('kind', ''), size, (pg - 1) * size):
        d = json.loads(o['detail'])
        out.append({'orderno': o['orderno'], 'title': o['title'], 'num': str(d.get('total_periods', d.get('num', 1))), 'status': o['status'],
                    'status_text': STATUS_TEXT[o['status']], 'price': '%.2f' % o['price'], 'pay_type_text': PAY_TEXT.get(o['pay_type'], ''),
                    'order_time': time.strftime('%Y-%m-%d %H:%M', time.localtime(o['created']))})
    return ok(out)


@route('/v1/user/order_cancel')
@logged_in
def order_cancel(p, u):
    if my_order(u, p.get('orderno'))['status'] != 0:
        raise ValueError('只能取消待支付的订单')
    db().execute('UPDATE orders SET status = 2 WHERE orderno = ?', (p['orderno'],))
    return ok(None, '订单已取消')


@route('/v1/user/order_delete')
@logged_in
def order_delete(p, u):
    if my_order(u, p.get('orderno'))['status'] != 2:
        raise ValueError('只能删除已关闭的订单')
    db().execute('UPDATE orders SET deleted = 1 WHERE orderno = ?', (p['orderno'],))
    return ok(None, '订单已删除')


def pay_again(u, p, o):
    """Asks for payment of an existing unpaid order, as pay() answers."""
    if o['status'] != 0:
        raise ValueError('订单不是待支付状态')
    db().execute('UPDATE orders SET pay_type = ? WHERE orderno = ?', (int(num(p, 'pay_type', 1)), o['orderno']))
    return pay_request(p, o['orderno'], o['due'], o['title'])


@route('/v1/payi/repay_ment')
@logged_in
def repay_ment(p, u):
    return pay_again(u, p, my_order(u, p.get('orderno')))


def violation_rows(where, args):
    out = []
    for v in rows('SELECT v.*, c.region || c.car_number car_no FROM violation v JOIN car c ON c.id = v.car_id WHERE %s ORDER BY v.start_time DESC' % where, *args):
        total = v['price'] + v['zhinajin'] + v['service_fee']
        out.append({'id': str(v['id']), 'orderno': v['orderno'], 'car_no': v['car_no'], 'start_time': str(v['start_time']), 'address': v['address'],
                    'behavior': v['behavior'], 'branch': str(v['branch']), 'price': '%g' % v['price'], 'zhinajin': '%g' % v['zhinajin'],
                    'service_fee': '%g' % v['service_fee'], 'total': '%g' % total, 'status': v['status'], 'status_text': STATUS_TEXT[v['status']]})
    return out


@route('/v1/user/car_lists')
@logged_in
def car_lists(p, u):
    pg, size = paging(p, 15)
    out = []
    for c in rows('SELECT * FROM car WHERE uid = ? ORDER BY id DESC LIMIT ? OFFSET ?', u['uid'], size, (pg - 1) * size):
        s = row('SELECT COUNT(*) n, COALESCE(SUM(branch), 0) fen, COALESCE(SUM(price), 0) money FROM violation WHERE car_id = ? AND status = 0', c['id'])
        out.append({'id': str(c['id']), 'region': c['region'], 'car_number': c['car_number'], 'engineno': c['engineno'], 'classno': c['classno'],
                    'create_time': str(c['created']), 'wz_count': str(s['n']), 'wz_fen': str(s['fen']), 'wz_money': '%g' % s['money']})
    return ok(out)


@route('/v1/user/add_car')
@logged_in
def add_car(p, u):
    f = {k: p.get(k, '').strip() for k in ('region', 'car_number', 'engineno', 'classno')}
    if not all(f.values()) or not re.fullmatch(r'[A-Z][A-Z0-9]{5,6}', f['car_number']):
        raise ValueError('请填写正确的车辆信息')
    if p.get('id'):
        if db().execute('UPDATE car SET region = ?, car_number = ?, engineno = ?, classno = ? WHERE id = ? AND uid = ?',
                        (f['region'], f['car_number'], f['engineno'], f['classno'], p['id'], u['uid'])).rowcount == 0:
            raise ValueError('车辆不存在')
        return ok(None, '修改成功')
    cur = db().execute('INSERT INTO car (uid, region, car_number, engineno, classno, created) VALUES (?, ?, ?, ?, ?, ?)',
                       (u['uid'], f['region'], f['car_number'], f['engineno'], f['classno'], now()))
    # The query finds the violations whose kind the plate's last digit picks (none for 0).
    for k in rows('SELECT * FROM violation_kind WHERE id <= ?', int(f['car_number'][-1]) % 4 if f['car_number'][-1].isdigit() else 1):
        db().execute('INSERT INTO violation (car_id, orderno, start_time, address, behavior, branch, price, zhinajin, service_fee) '
                     'VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)', (cur.lastrowid, 'WZ%d%06d' % (cur.lastrowid, k['id']), now() - k['id'] * 86400 * 7,
                                                            k['address'], k['behavior'], k['branch'], k['price'], k['zhinajin'], k['service_fee']))
    return ok(None, '添加成功')


@route('/v1/user/delete_car')
@logged_in
def delete_car(p, u):
    if db().execute('DELETE FROM car WHERE id = ? AND uid = ?', (p.get('id', ''), u['uid'])).rowcount == 0:
        raise ValueError('车辆不存在')
    db().execute('DELETE FROM violation WHERE car_id = ?', (p['id'],))
    return ok(None, '删除成功')


@route('/v1/user/violation_list')
@logged_in
def violation_list(p, u):
    where, args = 'c.uid = ?', [u['uid']]
    if p.get('car_id'):
        where, args = where + ' AND c.id = ?', args + [p['car_id']]
    if p.get('id'):
        where, args = where + ' AND v.id = ?', args + [p['id']]
    return ok(violation_rows(where, args))


@route('/v1/user/violation_cancel')
@logged_in
def violation_cancel(p, u):
    v = violation_rows('c.uid = ? AND v.id = ?', [u['uid'], p.get('id', '')])
    if not v or v[0]['status'] != 0:
        raise ValueError('只能取消待支付的订单')
    db().execute('UPDATE violation SET status = 2 WHERE id = ?', (p['id'],))
    return ok(None, '订单已取消')


@route('/v1/payi/violation_payi')
@logged_in
def violation_payi(p, u):
    v = violation_rows('c.uid = ? AND v.orderno = ?', [u['uid'], p.get('orderno', '')])
    if not v or v[0]['status'] != 0:
        raise ValueError('订单不是待支付状态')
    return pay(u, 'violation', float(v[0]['total']), p, '违章缴费 ' + v[0]['car_no'], {'violation': v[0]['orderno']})


# --- points, sign-in, gold and trial money ---

def today():
    return time.strftime('%Y-%m-%d')


def add_points(uid, points, title):
    db().execute('UPDATE user SET integral = integral + ? WHERE uid = ?', (points, uid))
    db().execute('INSERT INTO integral_log (uid, title, integral, created) VALUES (?, ?, ?, ?)', (uid, title, points, now()))


@route('/v1/user/integral_list')
def integral_list(p):
    u = user(p)
    if u is None:
        return {'code': 0, 'msg': '请先登录'}
    has = lambda table: row('SELECT COUNT(*) n FROM %s WHERE uid = ?' % table, u['uid'])['n'] > 0
    return ok({'integral': u['integral'], 'sign': '每日签到+%s积分' % setting('sign_integral'), 'share': '分享好友+20积分',
               'zhuce': '邀请好友注册+100积分', 'oil': '油卡充值每1元+1积分', 'bind': '绑定油卡+50积分', 'car': '绑定车辆+50积分',
               'is_sign': 0 if signed(u, today()) else 1,
               'is_oil': 0 if has('fuelcard') else 1, 'is_car': 0 if has('car') else 1})


@route('/v1/user/reward')
def reward(p):
    """Points records: type 0 income, 2 spending, anything else all. The caller that sends the page
    as p reads code 1 + str."""
    u = user(p)
    envelope = one if 'p' in p else ok
    if u is None:
        return envelope(None, '请先登录', 0) if envelope is one else fail('请先登录')
    where = {'0': 'integral > 0', '2': 'integral < 0'}.get(p.get('type'), '1')
    pg, size = max(int(num(p, 'p', num(p, 'page', 1))), 1), int(num(p, 'page_size', 15))
    recs = rows('SELECT title, integral, created FROM integral_log WHERE uid = ? AND %s ORDER BY id DESC LIMIT ? OFFSET ?' % where,
                u['uid'], size, (pg - 1) * size)
    return envelope({'integral': u['integral'], 'reward': [{'title': r['title'], 'integral': '%+d' % r['integral'],
                     'create_time': time.strftime('%Y-%m-%d %H:%M', time.localtime(r['created']))} for r in recs]})


def signed(u, day):
    return row('SELECT 1 x FROM sign WHERE uid = ? AND day = ?', u['uid'], day) is not None


def sign_state(u):
    days, day = 0, time.time()
    if not signed(u, today()):
        day -= 86400
    while signed(u, time.strftime('%Y-%m-%d', time.localtime(day))):
        days, day = days + 1, day - 86400
    u = row('SELECT * FROM user WHERE uid = ?', u['uid'])
    return {'integral': u['integral'], 'days': days, 'is_sign': 0 if signed(u, today()) else 1}


@route('/v1/user/sign_info')
@logged_in
def sign_info(p, u):
    return ok(sign_state(u))


@route('/v1/user/sign')
@logged_in
def sign_in(p, u):
    if signed(u, today()):
        return {'code': 0, 'message': '今天已经签到过了', 'data': sign_state(u)}
    db().execute('INSERT INTO sign (uid, day) VALUES (?, ?)', (u['uid'], today()))
    add_points(u['uid'], int(setting('sign_integral')), '每日签到')
    db().execute('UPDATE user SET gold = gold + ? WHERE uid = ?', (int(setting('sign_gold')), u['uid']))
    return ok(sign_state(u), '签到成功，积分+%s' % setting('sign_integral'))


@route('/v1/user/rx_interest_list')
@logged_in_one
def rx_interest_list(p, u):
    return one({'rx_gold': str(u['gold']), 'list': rows('SELECT type, interest, rx_gold FROM rx_interest ORDER BY type')})


@route('/v1/user/gold_conversion')
@logged_in_one
def gold_conversion(p, u):
    c = row('SELECT * FROM rx_interest WHERE type = ?', p.get('type', ''))
    if not c:
        return one(None, '加息券不存在', 0)
    if u['gold'] < c['rx_gold']:
        return one(None, '金币不足', 0)
    db().execute('UPDATE user SET gold = gold - ? WHERE uid = ?', (c['rx_gold'], u['uid']))
    db().execute('INSERT INTO rate_coupon (uid, interest, created) VALUES (?, ?, ?)', (u['uid'], c['interest'], now()))
    return one(None, '兑换成功')


@route('/v1/user/have_experience')
@logged_in_one
def have_experience(p, u):
    return one('1' if row('SELECT 1 x FROM experience WHERE uid = ?', u['uid']) else '0')


@route('/v1/user/experience')
@logged_in_one
def experience(p, u):
    if row('SELECT 1 x FROM experience WHERE uid = ?', u['uid']):
        return one(None, '您已领取过体验金', 0)
    db().execute('INSERT INTO experience (uid, money, created) VALUES (?, ?, ?)', (u['uid'], int(setting('experience_money')), now()))
    return one(None, '领取成功，%s元体验金已到账' % setting('experience_money'))


# --- invitations, earnings and withdrawal ---

def mask(mobile):
    return mobile[:3] + '****' + mobile[-4:]


def friend_rows(where, args, p):
    pg, size = paging(p, 16)
    return [{'uid': str(f['uid']), 'mobile': mask(f['mobile']), 'name': '用户' + f['mobile'][-4:],
             'create_time': time.strftime('%Y-%m-%d', time.localtime(f['created']))}
            for f in rows('SELECT * FROM user WHERE %s ORDER BY uid DESC LIMIT ? OFFSET ?' % where, *(list(args) + [size, (pg - 1) * size]))]


@route('/v1/user/invite_info')
@logged_in
def invite_info(p, u):
    return ok({'invite_code': u['invite_code'], 'invite_url': 'https://api.shop.example/v1/user/register?invite=' + u['invite_code'],
               'count': row('SELECT COUNT(*) n FROM user WHERE parent_uid = ?', u['uid'])['n']})


@route('/v1/user/register')
def register_page(p):
    return page('注册油卡商城', '<p>下载应用，注册时填写邀请码 %s</p>' % p.get('invite', ''))


@route('/v1/user/invite')
@logged_in
def invite(p, u):
    return ok(friend_rows('parent_uid = ?', [u['uid']], p))


@route('/v1/user/invite_grandpa')
@logged_in
def invite_grandpa(p, u):
    """Level-2 friends: the friends of one level-1 friend (parent_uid), or of all of them."""
    if p.get('parent_uid'):
        return ok(friend_rows('parent_uid = ? AND parent_uid IN (SELECT uid FROM user WHERE parent_uid = ?)', [p['parent_uid'], u['uid']], p))
    return ok(friend_rows('parent_uid IN (SELECT uid FROM user WHERE parent_uid = ?)', [u['uid']], p))


def balance(u):
    earned = row('SELECT COALESCE(SUM(money), 0) m FROM earning WHERE uid = ?', u['uid'])['m']
    taken = row('SELECT COALESCE(SUM(money), 0) m FROM withdrawal WHERE uid = ? AND status != 3', u['uid'])['m']
    return money(earned - taken), money(earned)


@route('/v1/user/withdrawal')
@logged_in
def withdrawal_summary(p, u):
    available, earned = balance(u)
    friends = lambda level: row('SELECT COUNT(*) n FROM user WHERE ' + ('parent_uid = ?' if level == 1 else
                                'parent_uid IN (SELECT uid FROM user WHERE parent_uid = ?)'), u['uid'])['n']
    base = lambda level: row('SELECT COALESCE(SUM(base), 0) m FROM earning WHERE uid = ? AND level = ?', u['uid'], level)['m']
    active = row('SELECT COUNT(DISTINCT from_uid) n FROM earning WHERE uid = ?', u['uid'])['n']
    return ok({'money': '%.2f' % earned, 'tixian_money_txt': '%.2f' % available, 'direct_push': friends(1), 'push_between': friends(2),
               'number': active, 'price': '%.2f' % (base(1) + base(2)), 'direct_money': '%.2f' % base(1), 'between_money': '%.2f' % base(2),
               'guize': '1、一级好友充值，您得%s%%收益；二级好友充值，您得%s%%收益。2、提现金额不低于%s元，1-3个工作日到账。'
                        % (setting('commission_1'), setting('commission_2'), setting('min_withdraw'))})


@route('/v1/user/withdrawal_index')
@logged_in
def withdrawal_index(p, u):
    return ok({'money': '%.2f' % balance(u)[0], 'min_money': setting('min_withdraw'),
               'withdraw_intro': '提现金额不低于%s元，1-3个工作日到账' % setting('min_withdraw')})


@route('/v1/user/money_withdrawal')
@logged_in
def money_withdrawal(p, u):
    amount = num(p, 'money', -1)
    if amount < float(setting('min_withdraw')):
        raise ValueError('提现金额不能低于%s元' % setting('min_withdraw'))
    if amount > balance(u)[0]:
        raise ValueError('可提现余额不足')
    if not p.get('name', '').strip() or not re.fullmatch(r'\d{12,19}', p.get('bank_no', '')) or not mobile_ok(p.get('phone')):
        raise ValueError('请填写正确的收款信息')
    db().execute('INSERT INTO withdrawal (uid, name, phone, bank_name, bank_no, money, status, created) VALUES (?, ?, ?, ?, ?, ?, 1, ?)',
                 (u['uid'], p['name'].strip(), p['phone'], p.get('bank_name', ''), p['bank_no'], money(amount), now()))
    return ok(None, '提现发起成功')


WITHDRAW_TEXT = {1: '审核中', 2: '已到账', 3: '已拒绝'}


@route('/v1/user/withdrawal_list')
@logged_in
def withdrawal_list(p, u):
    return ok({'withdrawal': [{'money': '%.2f' % w['money'], 'status': w['status'], 'status_text': WITHDRAW_TEXT[w['status']],
                               'create_time': w['created'], 'reason': w['reason'] or ''}
                              for w in rows('SELECT * FROM withdrawal WHERE uid = ? ORDER BY id DESC', u['uid'])]})


@route('/v1/user/capital_list')
@logged_in
def capital_list(p, u):
    recs = [(e['created'], 1, e['money']) for e in rows('SELECT * FROM earning WHERE uid = ?', u['uid'])]
    recs += [(w['created'], 2, -w['money']) for w in rows('SELECT * FROM withdrawal WHERE uid = ? AND status != 3', u['uid'])]
    recs.sort(reverse=True)
    return ok({'list': [{'addTime': time.strftime('%Y-%m-%d %H:%M', time.localtime(t)), 'type': k, 'value': v} for t, k, v in recs]})


# --- me: service, help, messages, news, disclosure, depository ---

@route('/v1/index/kefu')
def kefu(p):
    return ok({k: setting(k) for k in ('qq', 'service_time', 'email', 'weixin', 'kefu_phone', 'kefu_wexin1', 'kefu_wexin2')})


@route('/v1/user/feedback')
@logged_in
def feedback(p, u):
    if not p.get('content', '').strip():
        raise ValueError('请输入您的意见或建议')
    db().execute('INSERT INTO feedback (uid, content, contact, created) VALUES (?, ?, ?, ?)', (u['uid'], p['content'].strip(), p.get('contact', ''), now()))
    return ok(None, '感谢您的反馈')


@route('/v1/user/problem_class')
def problem_class(p):
    return ok(rows('SELECT id, name, img FROM problem_class ORDER BY id'))


@route('/v1/user/problem')
def problem(p):
    if p.get('class_id'):
        return ok(rows('SELECT id, title, content FROM problem WHERE class_id = ? ORDER BY id', p['class_id']))
    return ok(rows('SELECT id, title, content FROM problem WHERE is_common = 1 ORDER BY id'))


@route('/v1/find/message_list')
def message_list(p):
    latest = lambda sql, *a: (row(sql, *a) or {}).get('title', '')
    return ok({'message': latest('SELECT title FROM notice WHERE news_flag = 1 ORDER BY created DESC'),
               'msg': latest('SELECT title FROM notice WHERE news_flag = 2 ORDER BY created DESC'),
               'meiti': latest('SELECT title FROM news WHERE kind = 1 ORDER BY created DESC'),
               'zixun': latest('SELECT title FROM news WHERE kind = 2 ORDER BY created DESC')})


@route('/v1/find/notice_list')
def notice_list(p):
    pg, size = paging(p, 10)
    return ok([dict(n, id=str(n['id']), create_time=str(n['created']), pic='') for n in
               rows('SELECT id, title, desc, created FROM notice WHERE news_flag = ? ORDER BY created DESC LIMIT ? OFFSET ?',
                    p.get('news_flag', ''), size, (pg - 1) * size)])


@route('/v1/index/message')
def my_messages(p):
    """The news articles of class_id (1 media, 2 industry), 4 a page (p), newest first: code 1 + str."""
    pg = max(int(num(p, 'p', 1)), 1)
    return one([dict(n, id=str(n['id']), create_time=str(n['created'])) for n in
                rows('SELECT id, title, desc, pic, created FROM news WHERE kind = ? ORDER BY created DESC LIMIT 4 OFFSET ?',
                     p.get('class_id', ''), (pg - 1) * 4)])


@route('/v1/find/news_list')
def news_list(p):
    pg, size = paging(p, 10)
    return ok({'news': [dict(n, id=str(n['id']), create_time=str(n['created'])) for n in
                        rows('SELECT id, title, desc, pic, created FROM news ORDER BY created DESC LIMIT ? OFFSET ?', size, (pg - 1) * size)]})


@route('/v1/find/news_details')
def news_details(p):
    n = row('SELECT title, content FROM news WHERE id = ?', p.get('id', '')) or row('SELECT title, content FROM notice WHERE id = ?', p.get('id', ''))
    return page(n['title'], n['content']) if n else page('内容不存在', '')


def html5(p):
    d = row('SELECT * FROM disclosure WHERE id = ?', p.get('id', ''))
    return page(d['title'], d['content']) if d else page('内容不存在', '')


for _id in range(1, 17):
    ROUTES['/v1/index/html5/id/%d' % _id] = (lambda i: lambda p: html5({'id': str(i)}))(_id)


@route('/v1/index/contract.pdf')
def contract(p):
    """A two-page contract as a PDF file."""
    objs = ['<< /Type /Catalog /Pages 2 0 R >>', '<< /Type /Pages /Kids [3 0 R 5 0 R] /Count 2 >>']
    for i, text in enumerate(('Service contract, page 1', 'Service contract, page 2')):
        stream = 'BT /F1 18 Tf 72 720 Td (%s) Tj ET' % text
        objs.append('<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents %d 0 R /Resources << /Font << /F1 7 0 R >> >> >>' % (4 + 2 * i))
        objs.append('<< /Length %d >>\nstream\n%s\nendstream' % (len(stream), stream))
    objs.append('<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>')
    out, offsets = '%PDF-1.4\n', []
    for i, o in enumerate(objs):
        offsets.append(len(out))
        out += '%d 0 obj\n%s\nendobj\n' % (i + 1, o)
    xref = len(out)
    out += 'xref\n0 %d\n0000000000 65535 f \n' % (len(objs) + 1) + ''.join('%010d 00000 n \n' % o for o in offsets)
    out += 'trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n' % (len(objs) + 1, xref)
    return ('application/pdf', out)


DEPOSITORY = 'https://api.payhost.example/v1/tender/page?kind=%s&token=%s'


KIND_TITLE = {'open': '实名开户', 'bindcard': '绑定银行卡', 'sign': '手续签约', 'password': '存管密码管理'}


def depository(kind):
    """The route answering with the depository page of kind for the logged-in user."""
    return logged_in_one(lambda p, u: one(DEPOSITORY % (kind, u['token']), KIND_TITLE[kind]))


ROUTES['/v1/bank/bindingBankNo'] = depository('open')
ROUTES['/v1/tender/bindingUserBankCard'] = depository('bindcard')
ROUTES['/v1/tender/signBorrower'] = depository('sign')
ROUTES['/v1/tender/updataPassword'] = depository('password')


@route('/v1/tender/page')
def depository_page(p):
    """The depository provider's page (a payment service, here a plain stand-in form)."""
    kind = p.get('kind', '')
    return page(KIND_TITLE.get(kind, '存管'), '<form method="post" action="/v1/tender/submit"><input type="hidden" name="kind" value="%s">'
                '<input type="hidden" name="token" value="%s"><p><input name="name" placeholder="姓名"></p><p><input name="card" placeholder="银行卡号">'
                '</p><button>提交</button></form>' % (kind, p.get('token', '')))


@route('/v1/tender/submit')
def depository_submit(p):
    u = user(p)
    if u is None:
        return page('请先登录', '')
    if p.get('kind') == 'open':
        db().execute('UPDATE user SET is_open = 1 WHERE uid = ?', (u['uid'],))
    elif p.get('kind') == 'bindcard' and re.fullmatch(r'\d{16,19}', p.get('card', '')):
        db().execute('INSERT INTO bank_card (uid, bankCardNo, bankCode, everyLimit, dailyLimit) VALUES (?, ?, ?, ?, ?)',
                     (u['uid'], p['card'], '102100099996', '5万', '20万'))
        db().execute('UPDATE user SET is_bank = 1 WHERE uid = ?', (u['uid'],))
    return page('提交成功', '<p>请返回应用继续操作。</p>')


@route('/v1/bank/cards')
@logged_in_one
def bank_cards(p, u):
    return one({'banks': rows('SELECT bankCardNo, bankCode, everyLimit, dailyLimit FROM bank_card WHERE uid = ?', u['uid'])})


@route('/v1/bank/unbind')
def bank_unbind(p):
    u = user(p)
    if u is None or db().execute('DELETE FROM bank_card WHERE uid = ? AND bankCardNo = ?', (u['uid'], p.get('bankCardNo', ''))).rowcount == 0:
        return one(None, '银行卡不存在', 0)
    return one(None, '解绑成功')


# --- shop ---

def card(pr):
    return {'id': pr['id'], 'title': pr['title'], 'cover': pr['cover'], 'price': pr['price'], 'dis_price': pr['dis_price'],
            'monthly': pr['monthly'], 'sold_num': str(pr['sold_num'])}


@route('/v1/shop/shop_index_car')
def shop_index_car(p):
    cars = lambda where: [card(r) for r in rows('SELECT * FROM product WHERE mold_type = 1 AND %s ORDER BY sold_num DESC LIMIT 4' % where)]
    return ok({'shop_index': product_rows('1', [], 1, int(setting('home_page_size'))), 'banner': [link(b) for b in banners('shop')],
               'banner_wen': json.loads(setting('banner_wen')), 'pro_money': json.loads(setting('pro_money')),
               'pro_class': [dict(c, id=c['id']) for c in rows('SELECT * FROM product_class ORDER BY id')],
               'shop_yue': cars('CAST(monthly AS REAL) < 3000'), 'shop_suv': cars('class_id = 2'),
               'banner_yue': [{'images': b['images']} for b in banners('shop_yue')], 'banner_suv': [{'images': b['images']} for b in banners('shop_suv')]})


SORTS = {'0': 'id', '1': 'CAST(dis_price AS REAL) DESC', '2': 'CAST(dis_price AS REAL)', '3': 'sold_num DESC'}


@route('/v1/shop/product_car')
def product_car(p):
    """Cars (mold_type 1) or all products, filtered by category, instalment kind, car type and
    title, sorted (order 0 default, 1 price down, 2 price up, 3 most sold) and paged."""
    where, args = ['1'], []
    for field, key in (('mold_type', 'mold_type'), ('class_id', 'class_id'), ('class_type', 'class_type'), ('car_key', 'key')):
        if p.get(key) not in (None, '', '0'):
            where.append('%s = ?' % field)
            args.append(p[key])
    if p.get('title'):
        where.append('title LIKE ?')
        args.append('%' + p['title'] + '%')
    pg, size = paging(p, 15)
    pro = [card(r) for r in rows('SELECT * FROM product WHERE %s ORDER BY %s LIMIT ? OFFSET ?' % (' AND '.join(where), SORTS.get(p.get('order'), 'id')),
                                 *(args + [size, (pg - 1) * size]))]
    return ok({'pro': pro, 'shop_shang': [{'images': b['images']} for b in banners('shop_shang')]})


@route('/v1/shop/product_car_cat')
def product_car_cat(p):
    return ok(rows('SELECT id, name FROM product_class WHERE id < 4 ORDER BY id'))


@route('/v1/shop/product_car_class')
def product_car_class(p):
    return ok(rows('SELECT id, item FROM car_type ORDER BY id'))


@route('/v1/shop/goods_list')
def goods_list(p):
    pg, size = paging(p, 10)
    return ok([card(r) for r in rows('SELECT * FROM product WHERE mold_type = 2 ORDER BY id LIMIT ? OFFSET ?', size, (pg - 1) * size)])


def pics(pr):
    return [pr['cover'], pr['cover'].replace('.png', '_2.png')]


@route('/v1/shop/product_details')
def product_details(p):
    pr = row('SELECT * FROM product WHERE id = ?', p.get('id', ''))
    if not pr:
        return fail('商品不存在')
    return ok({'title': pr['title'], 'price': pr['price'], 'dis_price': pr['dis_price'], 'sold_num': str(pr['store_count']),
               'cover': pr['cover'], 'pics': pics(pr)})


def spec_of(pid, key_id):
    """The groups of a product's specs and the chosen combination (its first options when key_id
    is empty): price, stock and key."""
    groups = rows('SELECT * FROM spec_group WHERE product_id = ? ORDER BY id', pid)
    res = [{'list_name': g['name'], 'list_item': rows('SELECT id, item FROM spec_item WHERE group_id = ? ORDER BY id', g['id'])} for g in groups]
    keys = [k for k in (key_id or '').split('_') if k] or [str(g['list_item'][0]['id']) for g in res]
    combo = row('SELECT * FROM spec_price WHERE product_id = ? AND spec_key = ?', pid, '_'.join(keys))
    return res, keys, combo


@route('/v1/shop/spec_data')
def spec_data(p):
    pr = row('SELECT * FROM product WHERE id = ?', p.get('id', ''))
    if not pr:
        return fail('商品不存在')
    if pr['mold_type'] == 1:
        # A car's instalment plans are its one spec group, so the goods screen can order it too.
        plans = rows('SELECT * FROM car_plan WHERE product_id = ? ORDER BY spec_key', pr['id'])
        plan = next((c for c in plans if c['spec_key'] == (p.get('key_id') or plans[0]['spec_key'])), None)
        if not plan:
            return fail('请选择分期方案')
        return ok({'spacRes': [{'list_name': '分期方案', 'list_item': [{'id': int(c['spec_key']), 'item': c['key_name']} for c in plans]}],
                   'product': {'key': [plan['spec_key']], 'price': plan['price'], 'store_count': str(pr['store_count'])}})
    res, keys, combo = spec_of(pr['id'], p.get('key_id'))
    if res and not combo:
        return fail('该规格不存在')
    return ok({'spacRes': res, 'product': {'key': keys if res else [], 'price': combo['price'] if combo else pr['dis_price'],
                                            'store_count': str(combo['store_count'] if combo else pr['store_count'])}})


@route('/v1/shop/details_content')
def details_content(p):
    pr = row('SELECT * FROM product WHERE id = ?', p.get('id', ''))
    return page(pr['title'], '<p>%s</p><img src="%s" width="100%%">' % (pr['description'], pr['cover'])) if pr else page('商品不存在', '')


@route('/v1/shop/product_car_details')
def product_car_details(p):
    pr = row('SELECT * FROM product WHERE id = ?', p.get('id', ''))
    if not pr:
        return fail('商品不存在')
    plans = [{'key': c['spec_key'], 'key_name': c['key_name'], 'price': c['price'], 'product_id': str(pr['id'])}
             for c in rows('SELECT * FROM car_plan WHERE product_id = ? ORDER BY spec_key', pr['id'])]
    asked = [{'name': e['name'][0] + '**', 'phone': mask(e['phone'])} for e in rows('SELECT * FROM enquiry WHERE pid = ? ORDER BY id DESC LIMIT 5', pr['id'])]
    return ok({'product': {'id': str(pr['id']), 'title': pr['title'], 'description': pr['description'], 'price': pr['price'], 'dis_price': pr['dis_price'],
                           'monthly': pr['monthly'], 'month': pr['month'], 'mold_type': pr['mold_type'], 'pics': pics(pr)},
               'spec': plans, 'service': [setting('kefu_phone'), '400-800-6666'], 'enquiry': asked})


@route('/v1/user/product_enquiry')
@logged_in
def product_enquiry(p, u):
    if not p.get('name', '').strip() or not mobile_ok(p.get('phone')):
        raise ValueError('请填写姓名和正确的手机号')
    if not row('SELECT id FROM product WHERE id = ?', p.get('pid', '')):
        raise ValueError('商品不存在')
    db().execute('INSERT INTO enquiry (uid, pid, name, phone, created) VALUES (?, ?, ?, ?, ?)', (u['uid'], p['pid'], p['name'].strip(), p['phone'], now()))
    return ok(None, '提交成功，稍后会有专人联系您')


def unit_price(pr, key_id):
    """The price of one piece (a goods spec combination, a car instalment plan's down payment, or
    the sale price), the spec's name and key, and the stock."""
    if pr['mold_type'] == 1:
        plan = row('SELECT * FROM car_plan WHERE product_id = ? AND spec_key = ?', pr['id'], key_id or '')
        if not plan:
            raise ValueError('请选择分期方案')
        return float(plan['price']), plan['key_name'], plan['spec_key'], pr['store_count']
    res, keys, combo = spec_of(pr['id'], key_id)
    if res and not combo:
        raise ValueError('该规格不存在')
    names = [i['item'] for g in res for i in g['list_item'] if str(i['id']) in keys]
    return (float(combo['price'] if combo else pr['dis_price']), ' '.join(names), '_'.join(keys),
            combo['store_count'] if combo else pr['store_count'])


@route('/v1/shop/order_confirm')
@logged_in
def order_confirm(p, u):
    pr = row('SELECT * FROM product WHERE id = ?', p.get('id', ''))
    if not pr:
        raise ValueError('商品不存在')
    price, name, key, _ = unit_price(pr, p.get('key_id'))
    return ok({'title': pr['title'], 'cover': pr['cover'], 'price': price, 'postage': float(pr['postage']), 'spec_id': key,
               'spec_name': name, 'integral': str(u['integral'])})


@route('/v1/payi/product_payi')
@logged_in
def product_payi(p, u):
    pr = row('SELECT * FROM product WHERE id = ?', p.get('pid', ''))
    n = int(num(p, 'num', 1))
    if not pr or n < 1:
        raise ValueError('商品不存在')
    if not row('SELECT id FROM address WHERE id = ? AND uid = ?', p.get('addr_id', ''), u['uid']):
        raise ValueError('请选择收货地址')
    price, name, key, stock = unit_price(pr, p.get('spec_id'))
    if stock < n:
        raise ValueError('库存不足')
    total = price * n + float(pr['postage'])
    return pay(u, 'product', total, p, pr['title'], {'pid': pr['id'], 'spec': key, 'num': n, 'remark': p.get('remark', '')},
               coupon_for(u, p, 5, money(total)))


# --- investments, repayments, depository recharge and bank limits ---

@route('/v1/invest/detail')
def invest_detail(p):
    pr = row('SELECT * FROM invest_product WHERE id = ?', p.get('id', ''))
    if not pr:
        return fail('标的不存在')
    return ok({'title': pr['title'], 'rate': pr['rate'], 'min_money': str(pr['min_money']), 'days': str(pr['days']),
               'imgList': [{'src': s} for s in pr['imgs'].split()]})


@route('/v1/invest/lend_list')
def lend_list(p):
    out = []
    for i, r in enumerate(rows('SELECT u.mobile, SUM(i.amount) total FROM invest i JOIN user u ON u.uid = i.uid WHERE i.product_id = ? '
                               'GROUP BY i.uid ORDER BY total DESC', p.get('id', ''))):
        out.append({'rank': str(i + 1), 'mobile': mask(r['mobile']), 'due_capital': '%g' % r['total']})
    return ok({'list': out})


@route('/v1/invest/purchase')
@logged_in
def invest_purchase(p, u):
    pr = row('SELECT * FROM invest_product WHERE id = ?', p.get('id', ''))
    amount = num(p, 'amount')
    if not pr:
        raise ValueError('标的不存在')
    if amount < pr['min_money']:
        raise ValueError('最低投资%d元' % pr['min_money'])
    db().execute('INSERT INTO invest (uid, product_id, amount, created) VALUES (?, ?, ?, ?)', (u['uid'], pr['id'], money(amount), now()))
    return ok(None, '投资成功')


@route('/v1/invest/my_list')
@logged_in
def invest_my_list(p, u):
    out = []
    for r in rows('SELECT i.*, p.title, p.rate, p.days FROM invest i JOIN invest_product p ON p.id = i.product_id WHERE i.uid = ? ORDER BY i.id DESC', u['uid']):
        out.append({'title': r['title'], 'inv_total': '%.2f' % r['amount'], 'user_interest': r['rate'],
                    'accrual': '%.2f' % money(r['amount'] * float(r['rate']) / 100 * r['days'] / 365),
                    'add_time': time.strftime('%Y-%m-%d %H:%M:%S', time.localtime(r['created'])),
                    'state': '已结束' if r['created'] + r['days'] * 86400 < now() else '投资中'})
    return ok({'list': out})


@route('/v1/user/repayment_list')
@logged_in
def repayment_list(p, u):
    """The user's orders that are paid by monthly plan: payStatus 1 due, 2 repaid."""
    out = []
    for o in rows('SELECT * FROM orders WHERE uid = ? AND status IN (0, 1) AND deleted = 0 ORDER BY created DESC', u['uid']):
        if 'total_periods' in json.loads(o['detail']):
            out.append({'orderno': o['orderno'], 'title': o['title'], 'value': o['due'], 'repayment_time': o['created'],
                        'real_time': o['paid_at'] or 0, 'payStatus': 2 if o['status'] else 1})
    return ok({'list': out})


@route('/v1/bank/bankList')
def bank_list(p):
    return one({'list': rows('SELECT bank_name, per_transaction, per_day FROM bank_limit ORDER BY id')})


@route('/v1/account/recharge')
@logged_in_one
def account_recharge(p, u):
    card = row('SELECT * FROM bank_card WHERE uid = ?', u['uid'])
    if card is None:
        return one(None, '请先绑定银行卡', 0)
    if num(p, 'amount') <= 0:
        return one(None, '请输入充值金额', 0)
    db().execute('INSERT INTO recharge (uid, bankCardNo, amount, created) VALUES (?, ?, ?, ?)', (u['uid'], card['bankCardNo'], money(num(p, 'amount')), now()))
    return one(None, '充值成功')


# --- start ---

@route('/v1/index/startup_homepage')
def startup_homepage(p):
    return ok({'startup': rows('SELECT * FROM startup ORDER BY sort'), 'seconds': int(setting('startup_seconds'))})


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def do_GET(self):
        self.handle_request(b'')

    def do_POST(self):
        self.handle_request(self.rfile.read(int(self.headers.get('Content-Length') or 0)))

    def handle_request(self, body):
        url = urlparse(self.path)
        params = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        params.update({k: v[-1] for k, v in parse_qs(body.decode('utf-8'), keep_blank_values=True).items()})
        if url.path.startswith('/img/'):
            # /img/<name>.png?c=RRGGBB: a plain placeholder picture
            colour = params.get('c', '999999')
            return self.send(200, 'image/png', png(bytes.fromhex(colour)))
        handler = ROUTES.get(url.path)
        if handler is None:
            return self.send(404, 'text/plain', b'not found')
        result = handler(params)
        if isinstance(result, tuple):
            return self.send(200, result[0], result[1].encode('utf-8'))
        self.send(200, 'application/json; charset=utf-8', json.dumps(result, ensure_ascii=False).encode('utf-8'))

    def send(self, status, kind, data):
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        pass


def init_db():
    if not os.path.exists(os.path.join(WORK, 'backend.db')):
        with open(os.path.join(HERE, 'seed.sql'), encoding='utf-8') as f:
            db().executescript(f.read())


def main():
    global WORK
    WORK = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(HERE, '..', '..', 'target', 'backend'))
    os.makedirs(WORK, exist_ok=True)
    try:
        server = ThreadingHTTPServer(('127.0.0.1', int(os.environ.get('BACKEND_PORT', '443'))), Handler)
    except OSError:
        print('backend: port taken, a server is already answering')
        return
    init_db()
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(os.path.join(WORK, 'cert.pem'), os.path.join(WORK, 'key.pem'))
    server.socket = context.wrap_socket(server.socket, server_side=True)
    print('backend: serving on https://127.0.0.1:%d' % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
