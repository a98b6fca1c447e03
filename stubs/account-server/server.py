"""Stand-in for the app's account (SSO) server, a sign-in service, for running the app on this machine.

    python3 stubs/account-server/server.py [port]      (default 18081, binds localhost)

JSON in and out; state is kept in memory while the server runs. A refused request answers an HTTP error
status with {"errorTitle": ..., "errorMessage": ...}. Signed-in requests carry the header X-BelraVel-Ticket.
Each sign-in answer is {"ticket", "segmentationToken", "accounts": [linked sign-in types]}.

GET  /config           the SSO config (sso_config.json beside this file)
POST /register         {email, password, first, last, countryCode, state, privacyOptin}: a new BELRAVEL account,
                       signed in; its USER profile segment holds first, last, email, country, state, privacy_optin
POST /authenticate     {accountType: BELRAVEL, username, password}: the registered password, else 401;
                       {accountType: FACEBOOK|GALROTRO, token} or {accountType: GIGYA, uid, ...}: the account linked
                       to that identity, a new one if none; {} with a ticket: checks that sign-in
POST /link, /unlink    {accountType, token|uid}: links or unlinks a sign-in type of the signed-in account
POST /logout           ends the sign-in of the ticket
GET  /profile          {"segments": {segment: {field: value}}} of the signed-in account
GET  /profile/<SEG>    that segment alone (404 when it has no field); POST /profile/<SEG> {field: value} merges
POST /forgot/pin       {email}: mails a 6-digit recovery PIN to a registered email
POST /forgot/verify    {email, pin}: the mailed PIN sets and mails a temporary password, another PIN is refused
GET  /outbox?to=EMAIL  the mails sent to that address (this stand-in's mailbox)
"""
import json
import os
import random
import sys
import threading
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

CONFIG = os.path.join(os.path.dirname(os.path.abspath(__file__)), "sso_config.json")

lock = threading.Lock()
accounts = {}  # account id -> {"email", "password", "links": {type: identity}, "segments": {...}, "token"}
links = {}     # (type, identity) -> account id
tickets = {}   # ticket -> account id
pins = {}      # email -> recovery PIN
outbox = []    # {"to", "subject", "body"}


class Refused(Exception):
    def __init__(self, status, title, message):
        super().__init__(message)
        self.status, self.title, self.message = status, title, message


def new_account(link_type, identity):
    account_id = uuid.uuid4().hex
    accounts[account_id] = {"email": None, "password": None, "links": {link_type: identity},
                            "segments": {}, "token": uuid.uuid4().hex}
    links[(link_type, identity)] = account_id
    return account_id


def sign_in(account_id):
    ticket = uuid.uuid4().hex
    tickets[ticket] = account_id
    account = accounts[account_id]
    return {"ticket": ticket, "segmentationToken": account["token"], "accounts": sorted(account["links"])}


def identity(body):
    kind = body.get("accountType")
    value = body.get("uid") if kind == "GIGYA" else body.get("token")
    if not kind or not value:
        raise Refused(400, "Sign in failed", "The sign-in details are missing.")
    return kind, value


def mail(to, subject, text):
    outbox.append({"to": to, "subject": subject, "body": text})


def handle(method, path, query, body, ticket):
    signed_in = tickets.get(ticket)
    if method == "GET" and path == "/config":
        with open(CONFIG, encoding="utf-8") as f:
            return json.load(f)
    if method == "GET" and path == "/outbox":
        return [m for m in outbox if m["to"] == query.get("to", [""])[0].lower()]
    if method == "POST" and path == "/register":
        email = (body.get("email") or "").strip().lower()
        if not email or not body.get("password"):
            raise Refused(400, "Invalid details", "An email and a password are needed.")
        if ("BELRAVEL", email) in links:
            raise Refused(409, "Account exists", "An account with this email already exists. Please log in.")
        account_id = new_account("BELRAVEL", email)
        account = accounts[account_id]
        account["email"], account["password"] = email, body["password"]
        account["segments"]["USER"] = {"first": body.get("first") or "", "last": body.get("last") or "",
                                       "email": email, "country": body.get("countryCode") or "",
                                       "state": body.get("state") or "", "privacy_optin": body.get("privacyOptin") or ""}
        return sign_in(account_id)
    if method == "POST" and path == "/authenticate":
        kind = body.get("accountType")
        if not kind:
            if signed_in is None:
                raise Refused(401, "Sign in failed", "Please sign in again.")
            return sign_in(signed_in)
        if kind == "BELRAVEL":
            account_id = links.get(("BELRAVEL", (body.get("username") or "").strip().lower()))
            if account_id is None or accounts[account_id]["password"] != body.get("password"):
                raise Refused(401, "Sign in failed", "The email or password is incorrect.")
            return sign_in(account_id)
        key = identity(body)
        return sign_in(links[key] if key in links else new_account(*key))
    if signed_in is None and (path in ("/link", "/unlink", "/logout") or path.startswith("/profile")):
        raise Refused(401, "Not signed in", "Please sign in first.")
    account = accounts.get(signed_in)
    if method == "POST" and path == "/link":
        key = identity(body)
        if links.get(key, signed_in) != signed_in:
            raise Refused(409, "Already linked", "This sign-in belongs to another account.")
        account["links"][key[0]] = key[1]
        links[key] = signed_in
        return {"accounts": sorted(account["links"])}
    if method == "POST" and path == "/unlink":
        value = account["links"].pop(body.get("accountType"), None)
        links.pop((body.get("accountType"), value), None)
        return {"accounts": sorted(account["links"])}
    if method == "POST" and path == "/logout":
        tickets.pop(ticket, None)
        return {}
    if path == "/profile" and method == "GET":
        return {"segments": account["segments"]}
    if path.startswith("/profile/"):
        segment = path[len("/profile/"):]
        if method == "POST":
            account["segments"].setdefault(segment, {}).update({k: str(v) for k, v in body.items()})
        elif not account["segments"].get(segment):
            raise Refused(404, "No profile", "There is no %s profile for this account." % segment)
        return {"segments": {segment: account["segments"][segment]}}
    if method == "POST" and path in ("/forgot/pin", "/forgot/verify"):
        email = (body.get("email") or "").strip().lower()
        account_id = links.get(("BELRAVEL", email))
        if account_id is None:
            raise Refused(404, "Unknown email", "No account uses this email.")
        if path == "/forgot/pin":
            pins[email] = "%06d" % random.randrange(1000000)
            mail(email, "Your recovery PIN", pins[email])
            return {}
        if not pins.get(email) or body.get("pin") != pins[email]:
            raise Refused(400, "Invalid PIN", "This is not the PIN we sent. Please check your email.")
        del pins[email]
        accounts[account_id]["password"] = "Tmp%06d" % random.randrange(1000000)
        mail(email, "Your temporary password", accounts[account_id]["password"])
        return {}
    raise Refused(404, "Not found", "Unknown request %s %s." % (method, path))


class Handler(BaseHTTPRequestHandler):
    def answer(self, method):
        url = urlparse(self.path)
        length = int(self.headers.get("Content-Length") or 0)
        try:
            body = json.loads(self.rfile.read(length) or b"{}") if length else {}
            with lock:
                status, result = 200, handle(method, url.path.rstrip("/") or "/", parse_qs(url.query), body or {},
                                             self.headers.get("X-BelraVel-Ticket"))
        except Refused as refused:
            status, result = refused.status, {"errorTitle": refused.title, "errorMessage": refused.message}
        data = json.dumps(result).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        self.answer("GET")

    def do_POST(self):
        self.answer("POST")


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18081
    print("account server on http://localhost:%d/" % port, flush=True)
    ThreadingHTTPServer(("localhost", port), Handler).serve_forever()
