#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class paths and links
# the app's resources with theirs by Debian's aapt into target/resources.ap_. The committed R.java is
# the app's R: its ids are kept in the table by public lines made from it.
set -euo pipefail
t=target
rm -rf $t/aar $t/res $t/r-probe $t/generated-sources/r
mkdir -p $t/aar $t/r-probe $t/classes $t/test-classes $t/generated-sources/r
libs=() packages=()
for aar in $t/aars/test/*.aar; do
    name=$(basename "$aar" .aar) dir=$t/aar/$name
    unzip -qo "$aar" -d "$dir"
    if [ ! -f $t/aars/main/$name.aar ]; then
        unzip -qo "$dir/classes.jar" -d $t/test-classes
        continue
    fi
    unzip -qo "$dir/classes.jar" -d $t/classes
    if [ -d "$dir/res" ]; then
        # aapt 1 reads ids only in the form <item type="id" name="…"/>.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        libs+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

cp -r src/main/res $t/res
link=(aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $t/res "${libs[@]}"
      -I /usr/share/android-framework-res/framework-res.apk)
# The first link tells which of R.java's resources exist; every id is declared.
"${link[@]}" -J $t/r-probe
awk -v probe=$t/r-probe/com/lorleza/pianomusicinstrument/R.java '
    BEGIN { print "<resources>" }
    / class [a-z]+ / { type = $5 }
    match($0, /int [A-Za-z0-9_]+ *= *[0-9]+/) {
        split(substr($0, RSTART + 4, RLENGTH - 4), entry, / *= */)
        if (FILENAME == probe) { found[type "/" entry[1]] = 1; next }
        if (type == "id") printf "    <item type=\"id\" name=\"%s\"/>\n", entry[1]
        if (type == "id" || found[type "/" entry[1]])
            printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, entry[1], entry[2]
    }
    END { print "</resources>" }' $t/r-probe/com/lorleza/pianomusicinstrument/R.java src/main/java/com/lorleza/pianomusicinstrument/R.java > $t/res/values/public.xml
"${link[@]}" -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm -r $t/generated-sources/r/com/lorleza
