#!/usr/bin/env python3
# Stands in for the mall's web services: the REST feeds under /index.php/api/sw_rest/, the offers
# POSTs (listado-ofertas, descarga-oferta) and the image files, answered from the JSON files in
# data/ on 127.0.0.1:80 whatever the Host. Run: python3 stubs/server/server.py (foreground).
import base64
import hashlib
import json
import os
import re
import struct
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
REST = "/index.php/api/sw_rest/"
LISTADO = ("/centro-comercial/listado-ofertas", "/centro/listado-ofertas")
DESCARGA = ("/centro-comercial/descarga-oferta", "/mall/descarga-oferta")
EMAIL = re.compile(r"^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\.[A-Za-z0-9-]+)*\.[A-Za-z]{2,}$")
RESIZE = re.compile(r"^(\d+)x(\d+)_(?:crop_)?(.+)$")


def load(name):
    with open(os.path.join(DATA, name + ".json"), encoding="utf-8") as f:
        return json.load(f)


def with_categorias(items, categorias):
    # The data names categories by id; the feeds carry the category objects.
    by_id = {c["id"]: c for c in categorias}
    for item in items:
        if "categorias" in item:
            item["categorias"] = [by_id[i] for i in item["categorias"]]
    return items


def in_categoria(items, cid):
    return [i for i in items if any(c["id"] == cid for c in i.get("categorias", []))]


def png(width, height, rows, gray=False):
    # rows: one bytes object a row, RGB (or 8-bit gray) pixels.
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    raw = b"".join(b"\0" + r for r in rows)
    head = struct.pack(">IIBBBBB", width, height, 8, 0 if gray else 2, 0, 0, 0)
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", head) + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b"")


def plain_png(name, width, height):
    # One solid colour taken from the file name, so different images look different.
    color = bytes(64 + b % 160 for b in hashlib.md5(name.encode()).digest()[:3])
    row = color * width
    return png(width, height, [row] * height)


def coupon_png(cod, mail):
    # A 21x21 grid of black/white modules from a hash of offer and address, 2 modules of margin,
    # 6 pixels a module.
    bits = hashlib.shake_256(("%s|%s" % (cod, mail.lower())).encode()).digest(56)
    size, scale, margin = 21, 6, 2
    rows = []
    for y in range(size + 2 * margin):
        row = bytearray()
        for x in range(size + 2 * margin):
            mx, my = x - margin, y - margin
            on = 0 <= mx < size and 0 <= my < size and bits[(my * size + mx) // 8] >> ((my * size + mx) % 8) & 1
            row += (b"\0" if on else b"\xff") * scale
        rows += [bytes(row)] * scale
    side = (size + 2 * margin) * scale
    return png(side, side, rows, gray=True)


def image_names():
    # Every image file name the data names.
    names = {b["archivo"] for b in load("banners")["banners"]}
    for feed, key in (("tiendas", "tiendas"), ("servicios", "servicios"), ("posts", "posts")):
        for item in load(feed)[key]:
            if isinstance(item.get("imagen"), dict) and "archivo" in item["imagen"]:
                names.add(item["imagen"]["archivo"])
    for oferta in load("ofertas")["ofertas"]:
        if oferta.get("img", "false") != "false":
            names.add(oferta["img"].rsplit("/", 1)[-1])
    return names | set(load("imagenes")["imagenes"])


def rest(path):
    parts = path[len(REST):].strip("/").split("/")
    if parts in (["banners"], ["aperturas"], ["categorias_tiendas"], ["categorias_servicios"]):
        return load(parts[0])
    if parts == ["tiendas"]:
        tiendas = with_categorias(load("tiendas")["tiendas"], load("categorias_tiendas")["categorias"])
        return {"tiendas": sorted(tiendas, key=lambda t: t["title"].lower())}
    if len(parts) == 3 and parts[1] == "categoria" and parts[2].isdigit():
        cid = int(parts[2])
        if parts[0] == "servicios":
            servicios = with_categorias(load("servicios")["servicios"], load("categorias_servicios")["categorias"])
            return {"servicios": in_categoria(servicios, cid)}
        if parts[0] == "posts":
            data = load("posts")
            return {"posts": in_categoria(with_categorias(data["posts"], data["categorias"]), cid)}
    return None


def image(path):
    if path.startswith("/files/images/resize/"):
        m = RESIZE.match(path[len("/files/images/resize/"):])
        if not m:
            return None
        width, height, name = int(m.group(1)), int(m.group(2)), m.group(3)
        # A 0 side follows the other one (square).
        width, height = width or height or 200, height or width or 200
    elif path.startswith("/files/images/") or path.startswith("/img/"):
        width, height, name = 200, 200, path.rsplit("/", 1)[-1]
    else:
        return None
    if name not in image_names() or width > 2000 or height > 2000:
        return None
    return plain_png(name, width, height)


def listado(form):
    q = form.get("q", "").strip().lower()
    catcod = form.get("catcod", "").strip()
    ofertas = [o for o in load("ofertas")["ofertas"]
               if (not q or any(q in o.get(k, "").lower() for k in ("nom", "est", "des")))
               and (not catcod or o.get("catcod") == catcod)]
    # With nothing matching the server sends false instead of a list.
    return {"ofertas": ofertas or False}


def descarga(form):
    cod, mail = form.get("cod", "").strip(), form.get("mai", "").strip()
    if not any(o["cod"] == cod for o in load("ofertas")["ofertas"]):
        return {"msg": "La oferta solicitada no existe."}
    if not EMAIL.match(mail):
        return {"msg": "La dirección de correo no es válida."}
    return {"qr": "data:image/png;base64," + base64.b64encode(coupon_png(cod, mail)).decode()}


class Handler(BaseHTTPRequestHandler):
    # HTTP/1.1 so that a client sending "Expect: 100-continue" gets its 100 at once.
    protocol_version = "HTTP/1.1"

    def send(self, body, kind):
        if body is None:
            body, kind = b"Not found", "text/plain"
            self.send_response(404)
        else:
            self.send_response(200)
        if not isinstance(body, bytes):
            body = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        path = unquote(urlsplit(self.path).path)
        if path.startswith(REST):
            self.send(rest(path), "application/json; charset=utf-8")
        else:
            self.send(image(path), "image/png")

    def do_POST(self):
        path = unquote(urlsplit(self.path).path).rstrip("/")
        length = int(self.headers.get("Content-Length") or 0)
        form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode("utf-8"), keep_blank_values=True).items()}
        if path in LISTADO:
            self.send(listado(form), "application/json; charset=utf-8")
        elif path in DESCARGA:
            self.send(descarga(form), "application/json; charset=utf-8")
        else:
            self.send(None, None)


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", 80), Handler)
    server.daemon_threads = True
    print("mall stub server on http://127.0.0.1:80", flush=True)
    server.serve_forever()
