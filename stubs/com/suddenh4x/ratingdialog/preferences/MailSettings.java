// Stand-in for the rating library's feedback-mail settings (not served).
package com.suddenh4x.ratingdialog.preferences;

public final class MailSettings {
    private final String mailAddress;
    private final String subject;

    public MailSettings(String mailAddress, String subject) {
        this.mailAddress = mailAddress;
        this.subject = subject;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public String getSubject() {
        return subject;
    }
}
