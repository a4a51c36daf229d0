#!/usr/bin/env python3
# Writes the app's city database (src/main/res/raw/city, SQLite) from stubs/server/data/cities.tsv:
# table lscity (every Hunan city and county) and the empty table mySaveCitys that the app fills.
import os, sqlite3, sys
here = os.path.dirname(os.path.abspath(__file__))
out = sys.argv[1] if len(sys.argv) > 1 else os.path.join(here, '../../src/main/res/raw/city')
fields = ["city_name", "province_name", "province_code", "target_code", "target_name", "target_level", "province_py",
          "target_py", "target_lat", "target_lng", "target_pinyin", "city_code", "station_code", "national_code",
          "post_code", "area_code"]
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
db.execute("CREATE TABLE lscity (_id INTEGER PRIMARY KEY AUTOINCREMENT, %s)" % ", ".join(f + " VARCHAR(20)" for f in fields))
db.execute("CREATE TABLE mySaveCitys (_id INTEGER PRIMARY KEY AUTOINCREMENT, id varchar(20), cityName varchar(20), isLocCity varchar(20), json varchar(200), update_time varchar(20), station_code varchar(20))")
city_codes = {}
for line in open(os.path.join(here, 'data/cities.tsv'), encoding='utf-8'):
    if line.startswith('#'):
        continue
    city, name, code, level, lat, lng, station, pinyin, py = line.rstrip('\n').split('\t')
    city_codes.setdefault(city, code)
    db.execute("INSERT INTO lscity (%s) VALUES (%s)" % (", ".join(fields), ", ".join("?" * len(fields))),
               (city, "湖南", "430000", code, name, level, "hunan", py, lat, lng, pinyin, city_codes[city], station,
                code, "", code[:4]))
db.commit()
db.close()
