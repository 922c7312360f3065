/*
 * Holds balance, income, spending, status and description as strings on top of HttpResult, each
 * with a plain getter.
 */
package com.mivara.client.model;

import com.mivara.client.api2.HttpResult;

public class DeyiVallteBean extends HttpResult {


    public String status;
    public String totalIncome;
    public String description;
    public String totalSpending;
    public String balance;

    /**
     * The getters return the public fields as they are, with no parsing or null handling.
     */
    public String getBalance() {
        return balance;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public String getTotalSpending() {
        return totalSpending;
    }
}
