# Compiles the code and links the resources at the ids of R.java.
set -e
mvn -q dependency:copy -Dartifact=org.robolectric:android-all:14-robolectric-10818077 \
  -Dmdep.stripVersion -DoutputDirectory=target
javac --release 8 -cp target/android-all.jar -d target/classes src/main/java/ru/elvarix/driver/*.java
mkdir -p target/ids/values
awk '
  BEGIN { print "<resources>" }
  /class [a-z]+ \{/ { type = $5 }
  / int / { name = $4; id = $6; sub(/;/, "", id); if (type == "style") gsub(/_/, ".", name)
    print "  <public type=\"" type "\" name=\"" name "\" id=\"" id "\" />" }
  END { print "</resources>" }
' src/main/java/ru/elvarix/driver/R.java >target/ids/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/ids -S src/main/res \
  -I target/android-all.jar -F target/res.apk
