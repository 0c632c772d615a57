#!/usr/bin/env python3
"""Stand-in for the app's server, which does not exist outside the app.

Serves HTTPS on 127.0.0.1:443 for every api.*.example name in ./hosts (the JVM is pointed here by
-Djdk.net.hosts.file) and routes on the path alone. It keeps its state in a SQLite file; catalogue
content comes from seed.sql. SMS codes are not sent anywhere: each one is appended to sms.log in
the work folder, where a person or a test reads it.

    python3 server.py WORKDIR      (WORKDIR holds cert.pem and key.pem; the database goes there)

If the port is taken, a server is already answering and this one exits quietly.
"""
import json
import os
import sqlite3
import ssl
import struct
import sys
import threading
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


def setting(name):
    return row('SELECT value FROM setting WHERE name = ?', name)['value']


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
