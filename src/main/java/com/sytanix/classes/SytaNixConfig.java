package com.sytanix.classes;

public class SytaNixConfig {
    /**
     * This placeholder is written into a freshly created sytanix.json. Posts fail and are logged
     * until it is replaced with a real webhook URL.
     */
    public String webhookUrl = "PUT_WEBHOOK_HERE";
}
