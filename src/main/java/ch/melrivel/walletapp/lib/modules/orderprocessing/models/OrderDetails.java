package ch.melrivel.walletapp.lib.modules.orderprocessing.models;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One order's details as the order-processing module hands them to the detail screens, which
 * pass them on in a fragment's arguments.
 */
public class OrderDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    public String merchantName;
    public BigDecimal requestedAmount;
}
