#!/usr/bin/env bash
# Runs in generate-sources: unpacks the AARs that maven-dependency-plugin copied into target/aars,
# puts their classes on the class path, makes R with aapt, points Robolectric at the resources and
# makes the certificate of the server stand-in.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar $T/backend

res_args=()
packages=()
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -f "$dir.done" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        # Test-scoped AARs (androidx.test) belong to the test class path only.
        case "$name" in androidx.test.*) out=$T/test-classes ;; *) out=$T/classes ;; esac
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
        done
        touch "$dir.done"
    fi
    case "$name" in androidx.test.*) continue ;; esac
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.melmemex.app
PROPS

# The server stand-in's certificate names every host in stubs/backend/hosts; the app's JVM trusts it.
B=$T/backend
if [ ! -f $B/truststore.p12 ]; then
    san=$(awk '!/^#/ && NF>1 {printf "%sDNS:%s", (n++ ? "," : ""), $2}' stubs/backend/hosts)
    openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=api.example \
        -addext "subjectAltName=$san" -keyout $B/key.pem -out $B/cert.pem 2>/dev/null
    keytool -importcert -noprompt -alias backend -file $B/cert.pem \
        -keystore $B/truststore.p12 -storetype PKCS12 -storepass changeit >/dev/null
fi
# A changed seed.sql makes the server stand-in build its database again.
if [ stubs/backend/seed.sql -nt $B/backend.db ]; then rm -f $B/backend.db; fi
