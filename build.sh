set -e
mvn -q test-compile
cp -r src/main/res target
awk 'BEGIN { print "<resources>" } /class/ { t = $5 } / int / { if (t == "style") gsub(/_/, ".", $4); sub(/;/, "", $6); print "<public type=\"" t "\" name=\"" $4 "\" id=\"" $6 "\"/>" } END { print "</resources>" }' src/main/java/com/weltetor/fluxor/dish/store/preprod/R.java > target/res/values/public.xml
aapt package -f -M AndroidManifest.xml -S target/res -I $(find ~/.m2 -name 'android-all-14*.jar') -F target/app.apk
(cd target/test-classes && jar xf $(find ~/.m2 -name monitor-1.8.0.aar) classes.jar && jar xf classes.jar)
mvn -q surefire:test
