"""Stand-in for the team's content server (the maker's back end), for running the app on this machine.

    python3 stubs/content-server/server.py [port [data folder]]      (default 18080 and data/, binds localhost)

GET <path>  serves a file from data/: data/<path> if that file exists, else data/<path>.json, else
            data/<path>.xml (the query string is ignored). E.g. /Config/Onboarding -> data/Config/Onboarding.json.
            To serve a new feed, add its file under data/ at the path the app asks for.

What the app posts is stored in memory while the server runs:
- Fan pulse votes: POST <feed path>/<feedback id> with {"choiceId": ..., "offset": ...} (header X-BelraVel-DeviceId)
  where <feed path> is an XML fan pulse feed under data/. Each device has one vote per feedback (a new vote
  replaces its old one). The feed is then served with each <choices> <ratio> of that <feedback> computed from the
  votes (an optional <votes> count in a <choices> of the file counts as earlier votes), and one <distribution>
  point per vote at its offset (less <offsetStart> when the feed gives one), in offset order.
- Push tag settings: POST /Push/Settings/<device id> with {"<tag id>": true|false, ...} merges them into that
  device's settings; GET /Push/Settings/<device id> returns them all ({} for an unknown device). Both answer the
  stored settings as JSON.
"""
import json
import mimetypes
import os
import sys
import threading
import xml.etree.ElementTree as ET
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

DATA = (os.path.abspath(sys.argv[2]) if len(sys.argv) > 2
        else os.path.join(os.path.dirname(os.path.abspath(__file__)), "data"))
SETTINGS_PATH = "/Push/Settings/"

lock = threading.Lock()
push_settings = {}  # device id -> {tag id: bool}
votes = {}          # (feed path, feedback id) -> {"by_device": {device: choice id}, "points": [(offset, {choice: ratio})]}


def data_file(path):
    base = os.path.normpath(os.path.join(DATA, path.lstrip("/")))
    if not base.startswith(DATA):
        return None
    for candidate in (base, base + ".json", base + ".xml"):
        if os.path.isfile(candidate):
            return candidate
    return None


def text(element, name, default=""):
    child = element.find(name)
    return child.text.strip() if child is not None and child.text else default


def ratios(feedback, by_device):
    """Choice id -> ratio of the votes, counting the file's <votes> as earlier votes; None before any vote."""
    counts = {}
    for choice in feedback.findall("choices"):
        counts[text(choice, "id")] = int(text(choice, "votes", "0"))
    for choice_id in by_device.values():
        counts[choice_id] = counts.get(choice_id, 0) + 1
    total = sum(counts.values())
    return {choice_id: count / total for choice_id, count in counts.items()} if total else None


def fan_pulse_feed(path, file_name):
    root = ET.parse(file_name).getroot()
    with lock:
        for feedback in root.findall("feedback"):
            state = votes.get((path, text(feedback, "id")))
            if not state:
                continue
            current = ratios(feedback, state["by_device"])
            for choice in feedback.findall("choices"):
                ratio = choice.find("ratio")
                if ratio is None:
                    ratio = ET.SubElement(choice, "ratio")
                ratio.text = "%.4f" % current.get(text(choice, "id"), 0)
            points = [(float(text(d, "offset", "0")), d) for d in feedback.findall("distribution")]
            for offset, point_ratios in state["points"]:
                point = ET.Element("distribution")
                ET.SubElement(point, "offset").text = "%g" % offset
                for choice in feedback.findall("choices"):
                    entry = ET.SubElement(point, "choices")
                    ET.SubElement(entry, "id").text = text(choice, "id")
                    ET.SubElement(entry, "choice").text = text(choice, "choice")
                    ET.SubElement(entry, "ratio").text = "%.4f" % point_ratios.get(text(choice, "id"), 0)
                points.append((offset, point))
            for old in feedback.findall("distribution"):
                feedback.remove(old)
            for _, element in sorted(points, key=lambda p: p[0]):
                feedback.append(element)
    return ET.tostring(root, encoding="utf-8")


def vote(path, body, device):
    feed_path, _, feedback_id = path.rstrip("/").rpartition("/")
    file_name = data_file(feed_path)
    if not file_name or not file_name.endswith(".xml"):
        return None
    feedback = next((f for f in ET.parse(file_name).getroot().findall("feedback") if text(f, "id") == feedback_id), None)
    if feedback is None:
        return None
    request = json.loads(body or b"{}")
    with lock:
        state = votes.setdefault((feed_path, feedback_id), {"by_device": {}, "points": []})
        state["by_device"][device] = str(request.get("choiceId", ""))
        current = ratios(feedback, state["by_device"])
        timing = feedback.find("timing")
        offset = float(request.get("offset") or 0) - float(text(timing, "offsetStart", "0") if timing is not None else 0)
        state["points"].append((offset, current))
    return current


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body=b"", content_type="application/json"):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        path = self.path.split("?", 1)[0]
        if path.startswith(SETTINGS_PATH):
            with lock:
                settings = dict(push_settings.get(path[len(SETTINGS_PATH):], {}))
            return self.answer(200, json.dumps(settings).encode())
        file_name = data_file(path)
        if not file_name:
            return self.answer(404, b'{"error":"not found"}')
        with lock:
            voted = any(feed == path for feed, _ in votes)
        if voted:
            return self.answer(200, fan_pulse_feed(path, file_name), "application/xml")
        with open(file_name, "rb") as f:
            body = f.read()
        return self.answer(200, body, mimetypes.guess_type(file_name)[0] or "application/octet-stream")

    def do_POST(self):
        path = self.path.split("?", 1)[0]
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        try:
            if path.startswith(SETTINGS_PATH):
                with lock:
                    settings = push_settings.setdefault(path[len(SETTINGS_PATH):], {})
                    settings.update({str(k): bool(v) for k, v in json.loads(body or b"{}").items()})
                    settings = dict(settings)
                return self.answer(200, json.dumps(settings).encode())
            result = vote(path, body, self.headers.get("X-BelraVel-DeviceId", ""))
        except (ValueError, AttributeError, ET.ParseError) as e:
            return self.answer(400, json.dumps({"error": str(e)}).encode())
        if result is None:
            return self.answer(404, b'{"error":"not found"}')
        return self.answer(200, json.dumps(result).encode())


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18080
    ThreadingHTTPServer(("localhost", port), Handler).serve_forever()
