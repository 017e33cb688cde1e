# Makes the question bank src/main/assets/auxiliary from tools/question_bank.txt; run from the project root: python3 tools/make_question_bank.py (needs the openssl CLI).
"""
The tables are created with the CREATE statements read from the greenDAO DAOs in
src/main/java/com/zenreria/app/auxiliarypolice/dao, and user_version is set to DaoMaster.SCHEMA_VERSION,
so DatabaseHelper opens the copied file without an upgrade.

Question rows go to AUXILIARY_POLICE_EXAM the way QuestionInterfaceActivity reads them:
  type 1 单选 / 2 多选 / 3 判断; answer is the letter(s), a 多选 answer lists its letters in option order ("ACD");
  selection is a JSON list of option texts "A.…" (判断题 shows the fixed "A.正确"/"B.错误", stored the same way);
  fenxi is the analysis as CipherUtils.decryptByteString reads it: UTF-8 → AES/ECB/PKCS5Padding with the bytes
  of "YOUR_PRIVATE_KEY" → signed decimal bytes joined by ",".
Same source and seed give the same rows.
"""
import json
import os
import random
import re
import sqlite3
import subprocess
from fractions import Fraction

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
SRC = os.path.join(HERE, "question_bank.txt")
OUT = os.path.join(ROOT, "src", "main", "assets", "auxiliary")
DAO_DIR = os.path.join(ROOT, "src", "main", "java", "com", "zenreria", "app", "auxiliarypolice", "dao")
DAO_MASTER = os.path.join(ROOT, "src", "main", "java", "d", "d", "a", "a", "dao", "DaoMaster.java")

KEY = b"YOUR_PRIVATE_KEY"  # CipherUtils 的密钥
COURSES = {561: "公共基础", 562: "公安专业", 563: "行测", 564: "法律"}
TF_LEVELS = (561, 564)  # 模拟考试抽判断题（type 3）的级别
LETTERS = "ABCDEFGHI"
BLANK = "（  ）"

rnd = random.Random(20240601)


def encrypt(text):
    """AES-128-ECB, PKCS#5 padding, as CipherUtils decrypts it; returned as Java Byte.toString values."""
    data = subprocess.run(["openssl", "enc", "-aes-128-ecb", "-K", KEY.hex()],
                          input=text.encode("utf-8"), stdout=subprocess.PIPE, check=True).stdout
    return ",".join(str(b - 256 if b > 127 else b) for b in data)


def lettered(options):
    return [LETTERS[i] + "." + o for i, o in enumerate(options)]


def bare(text):
    return text.rstrip("。")


def single(title, correct, wrongs, expl=""):
    options = [correct] + list(wrongs)
    assert len(set(options)) == 4, options
    rnd.shuffle(options)
    return {"type": 1, "title": title.replace("__", BLANK), "options": lettered(options),
            "answer": LETTERS[options.index(correct)],
            "fenxi": "正确答案是“" + bare(correct) + "”。" + expl}


def judge(title, correct, wrongs, expl=""):
    right = title.replace("__", correct)
    if rnd.random() < 0.5:
        return {"type": 3, "title": right, "options": ["A.正确", "B.错误"], "answer": "A",
                "fenxi": "本题说法正确。" + expl}
    return {"type": 3, "title": title.replace("__", rnd.choice(wrongs)), "options": ["A.正确", "B.错误"],
            "answer": "B", "fenxi": "本题说法错误。正确的说法是：" + right + expl}


def multi(title, rights, others, positive, expl=""):
    # {肯定/否定}: the affirmative form asks for items of rights, the negative form for items of others
    title = re.sub(r"\{([^/{}]*)/([^/{}]*)\}", lambda m: m.group(1 if positive else 2), title)
    pool, rest = (rights, others) if positive else (others, rights)
    size = 5 if rnd.random() < 0.4 else 4
    k = rnd.randint(2, min(len(pool), size - 1))
    correct = rnd.sample(pool, k)
    options = correct + rnd.sample(rest, min(len(rest), size - k))
    rnd.shuffle(options)
    answer = "".join(LETTERS[i] for i, o in enumerate(options) if o in correct)
    return {"type": 2, "title": title.replace("__", BLANK), "options": lettered(options), "answer": answer,
            "fenxi": "本题应选：" + "、".join(bare(o) for o in options if o in correct) + "。" + expl}


def near(ans, step, fmt=str):
    """Three distinct positive wrong values around ans."""
    cands = [ans + step, ans - step, ans + 2 * step, ans - 2 * step, ans + 3 * step]
    cands = [c for c in cands if c > 0 and fmt(c) != fmt(ans)]
    return [fmt(c) for c in rnd.sample(cands, 3)]


def one(x):
    return "%.1f" % x


# ---- 计算生成的单选（563 数量关系、资料分析）----

def gen_series():
    kind = rnd.choice(["arith", "geo", "second", "square", "fib"])
    if kind == "arith":
        a, d = rnd.randint(2, 20), rnd.randint(2, 9)
        terms = [a + i * d for i in range(6)]
        expl, step = "相邻两项之差均为%d。" % d, d
    elif kind == "geo":
        a, r = rnd.randint(1, 5), rnd.choice([2, 3])
        terms = [a * r ** i for i in range(6)]
        expl, step = "后一项是前一项的%d倍。" % r, a
    elif kind == "second":
        a, d, dd = rnd.randint(1, 10), rnd.randint(1, 5), rnd.randint(1, 4)
        terms = [a]
        for i in range(5):
            terms.append(terms[-1] + d + i * dd)
        expl, step = "相邻两项之差依次为%s，构成公差为%d的等差数列。" % (
            "，".join(str(terms[i + 1] - terms[i]) for i in range(5)), dd), dd
    elif kind == "square":
        n, c = rnd.randint(1, 6), rnd.randint(-2, 4)
        terms = [(n + i) ** 2 + c for i in range(6)]
        expl, step = "各项依次为%d到%d的平方%s。" % (
            n, n + 5, ("加%d" % c) if c > 0 else ("减%d" % -c) if c < 0 else ""), 2
    else:
        a, b = rnd.randint(1, 5), rnd.randint(1, 6)
        terms = [a, b]
        while len(terms) < 7:
            terms.append(terms[-1] + terms[-2])
        terms = terms[1:]
        expl, step = "从第三项起，每一项等于前两项之和。", 1
    title = "找规律填数：" + "，".join(str(t) for t in terms[:5]) + "，（  ）"
    return title, str(terms[5]), near(terms[5], step), expl + "所以括号内应填%d。" % terms[5]


def gen_work():
    a, b = rnd.choice([(3, 6), (4, 12), (6, 12), (10, 15), (12, 24), (20, 30), (12, 36), (8, 24),
                       (15, 30), (18, 36), (10, 40), (30, 60), (6, 30), (20, 60)])
    t = a * b // (a + b)
    return ("一项工程，甲单独完成需要%d天，乙单独完成需要%d天，两人合作完成需要（  ）天。" % (a, b), str(t), near(t, 1),
            "两人的工作效率之和为1/%d+1/%d=1/%d，合作需要%d天。" % (a, b, t, t))


def gen_meet():
    v1, v2, t = rnd.randrange(40, 95, 5), rnd.randrange(40, 95, 5), rnd.randint(2, 6)
    d = (v1 + v2) * t
    return ("甲、乙两车分别从相距%d千米的两地同时出发相向而行，甲车每小时行%d千米，乙车每小时行%d千米，经过（  ）小时两车相遇。"
            % (d, v1, v2), str(t), near(t, 1), "相遇时间=路程÷速度和=%d÷（%d+%d）=%d（小时）。" % (d, v1, v2, t))


def gen_profit():
    while True:
        c, p, z = rnd.randrange(100, 1000, 100), rnd.choice([20, 25, 40, 50, 60]), rnd.choice([8, 9])
        price = Fraction(c) * (100 + p) / 100 * z / 10
        if price.denominator == 1 and price > c:
            break
    gain = int(price) - c
    return ("某商品进价为%d元，按进价提高%d%%定价，再打%d折出售，每件可获利（  ）元。" % (c, p, z), str(gain), near(gain, 10),
            "售价为%d×（1+%d%%）×%d0%%=%d元，利润为%d−%d=%d元。" % (c, p, z, int(price), int(price), c, gain))


def gen_age():
    while True:
        a, b, k = rnd.randint(28, 45), rnd.randint(3, 12), rnd.randint(2, 4)
        if (a - k * b) > 0 and (a - k * b) % (k - 1) == 0:
            break
    n = (a - k * b) // (k - 1)
    return ("今年父亲%d岁，儿子%d岁，（  ）年后父亲的年龄是儿子的%d倍。" % (a, b, k), str(n), near(n, 1),
            "设n年后满足条件，则%d+n=%d×（%d+n），解得n=%d。" % (a, k, b, n))


INDICATORS = ["地区生产总值", "社会消费品零售总额", "一般公共预算收入", "固定资产投资额", "进出口总额", "规模以上工业增加值"]


def gen_base():
    x, y, area = rnd.choice(INDICATORS), rnd.randint(2019, 2024), rnd.choice(["某市", "某省", "某区", "某县"])
    a, r = rnd.randint(2000, 20000) / 10, rnd.randint(30, 150) / 10
    ans = a / (1 + r / 100)
    wrongs = {one(a * (1 - r / 100)), one(ans * 1.06), one(ans * 0.94), one(a * (1 + r / 100))} - {one(ans)}
    return ("%d年%s%s为%s亿元，同比增长%s%%，则%d年该地%s约为（  ）亿元。" % (y, area, x, one(a), one(r), y - 1, x),
            one(ans), sorted(wrongs)[:3], "%d年%s=%s÷（1+%s%%）≈%s（亿元）。" % (y - 1, x, one(a), one(r), one(ans)))


def gen_incr():
    x, y, area = rnd.choice(INDICATORS), rnd.randint(2019, 2024), rnd.choice(["某市", "某省", "某区", "某县"])
    a, r = rnd.randint(2000, 20000) / 10, rnd.randint(30, 150) / 10
    ans = a * r / (100 + r)
    wrongs = {one(a * r / 100), one(ans * 1.15), one(ans * 0.85), one(ans * 1.3)} - {one(ans)}
    return ("%d年%s%s为%s亿元，同比增长%s%%，则该地%s比上年增加约（  ）亿元。" % (y, area, x, one(a), one(r), x),
            one(ans), sorted(wrongs)[:3], "增长量=现期量÷（1+增长率）×增长率=%s÷（1+%s%%）×%s%%≈%s（亿元）。"
            % (one(a), one(r), one(r), one(ans)))


def gen_share():
    x, y = rnd.choice(INDICATORS), rnd.randint(2019, 2024)
    a, s = rnd.randint(5000, 60000) / 10, rnd.randint(80, 450) / 1000
    b = round(a * s, 1)
    ans = b / a * 100
    wrongs = near(ans, rnd.choice([1.5, 2.5, 3.5]), lambda v: one(v) + "%")
    return ("%d年某省%s为%s亿元，其中甲市为%s亿元，则甲市%s占全省的比重约为（  ）。" % (y, x, one(a), one(b), x),
            one(ans) + "%", wrongs, "比重=部分÷整体=%s÷%s≈%s%%。" % (one(b), one(a), one(ans)))


GENERATORS = {"series": gen_series, "work": gen_work, "meet": gen_meet, "profit": gen_profit, "age": gen_age,
              "base": gen_base, "incr": gen_incr, "share": gen_share}


def read_source():
    """Questions per level, in source order, each tagged with its chapter."""
    levels = {}
    titles = set()
    level = chapter = chapter_name = None
    for line in open(SRC, encoding="utf-8"):
        line = line.strip()
        if not line or line.startswith("#"):
            continue
        if line.startswith("@"):
            code, chapter, chapter_name = line[1:].split(" ", 2)
            level = int(code)
            continue
        kind, *f = line.split("|")
        made = []
        if kind == "S":
            made.append(single(f[0], f[1], f[2:5], f[5] if len(f) > 5 else ""))
            if level in TF_LEVELS:
                assert "__" in f[0], line
                made.append(judge(f[0], f[1], f[2:5], f[5] if len(f) > 5 else ""))
        elif kind == "L":
            made.append(single("从所给的四个选项中，选出与“%s”逻辑关系最为相近的一项：__" % f[0],
                               f[1], f[2:5], "题干为" + f[5] if len(f) > 5 else ""))
        elif kind == "M":
            rights, others = f[1].split(";"), f[2].split(";")
            expl = f[3] if len(f) > 3 else ""
            made.append(multi(f[0], rights, others, True, expl))
            made.append(multi(f[0], rights, others, False, expl))
        elif kind == "G":
            for _ in range(int(f[1])):
                while True:
                    title, correct, wrongs, expl = GENERATORS[f[0]]()
                    if title not in titles:
                        break
                titles.add(title)
                made.append(single(title.replace(BLANK, "__"), correct, wrongs, expl))
        else:
            raise ValueError(line)
        for q in made:
            q.update(level=level, chapter=chapter, chapterName=chapter_name)
        levels.setdefault(level, []).extend(made)
    return levels


def create_statements():
    """The CREATE TABLE statements the DAOs' create methods run, without IF NOT EXISTS."""
    sqls = []
    for name in sorted(os.listdir(DAO_DIR)):
        java = open(os.path.join(DAO_DIR, name), encoding="utf-8").read()
        m = re.search(r'db\.execSQL\("CREATE TABLE " \+ constraint \+ (.*?\);"\);)', java, re.S)
        parts = re.findall(r'"((?:\\.|[^"\\])*)"', m.group(1))
        sqls.append("CREATE TABLE " + "".join(parts).replace('\\"', '"'))
    return sqls


def main():
    version = int(re.search(r"SCHEMA_VERSION\s*=\s*(\d+)", open(DAO_MASTER, encoding="utf-8").read()).group(1))
    levels = read_source()
    if os.path.exists(OUT):
        os.remove(OUT)
    os.makedirs(os.path.dirname(OUT), exist_ok=True)
    db = sqlite3.connect(OUT)
    for sql in create_statements():
        db.execute(sql)
    ids = 0
    for level in sorted(levels):
        questions = levels[level]
        rnd.shuffle(questions)
        for num, q in enumerate(questions, 1):
            ids += 1
            db.execute('INSERT INTO "AUXILIARY_POLICE_EXAM" ("ID", "IDS", "TITLE", "TYPE", "LEVEL", "ANSWER", '
                       '"SELECTION", "FENXI", "CHAPTER", "CHAPTER_NAME", "SECTION", "SECTION_NAME", "COURSE_NAME", '
                       '"NUM", "PRACTICE_TIMES", "CORRECT_COUNT", "ERROR_COUNT", "NOTE") '
                       'VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, 0, 0, NULL)',
                       ("%d%04d" % (level, num), ids, q["title"], q["type"], level, q["answer"],
                        json.dumps(q["options"], ensure_ascii=False, separators=(",", ":")), encrypt(q["fenxi"]), q["chapter"],
                        q["chapterName"], q["chapter"], q["chapterName"], COURSES[level], num))
    db.execute("PRAGMA user_version = %d" % version)
    db.commit()
    db.execute("VACUUM")
    db.close()
    print("wrote %s: %d questions, user_version %d" % (OUT, ids, version))


if __name__ == "__main__":
    main()
