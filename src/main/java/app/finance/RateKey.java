/*
 * Names each value RateStore.setRateFromString can set; that method switches on ordinal, so
 * inserting or reordering constants sends text to the wrong field.
 */
package app.finance;

public enum RateKey {
    ACT_DOLLAR,
    ACT_EURO,
    VISA_DOLLAR,
    VISA_EURO,
    MC_DOLLAR,
    MC_EURO,
    UP_DOLLAR,
    UP_EURO,
    MAIN_RATE,
    CREDIT_RATE,
    AGIO_RATE,
    COMM_VIP,
    COMM_KASKO,
    JOURNAL_DOLLAR,
    INSURANCE_DOLLAR,
    INSURANCE_EURO,
    MINIMAL_SUM_STANDARD,
    MINIMAL_SUM_PRO,
    MINIMAL_SUM_PRO_MAX,
    MEMBERSHIP_USD,
    MEMBERSHIP_EUR,
    JOURNAL_EURO,
    ADV_NAME,
    ADV_PHONE,
    ADV_EMAIL,
    ACCOUNT_NUMBER,
    COEF_12,
    COEF_24,
    COEF_36,
    COEF_60,
    MAX_CREDIT;
}
