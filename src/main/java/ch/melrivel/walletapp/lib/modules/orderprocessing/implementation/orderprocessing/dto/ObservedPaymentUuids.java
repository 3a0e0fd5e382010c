/*
 * Serializable pair of UUIDs for an observed payment: a pairing UUID and an order UUID, at least
 * one of which must be given at construction. Equality and hash code use both fields. Two
 * instances match only when each pair of UUIDs is equal or both are null.
 */
package ch.melrivel.walletapp.lib.modules.orderprocessing.implementation.orderprocessing.dto;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;
import ch.melrivel.walletapp.lib.modules.orderprocessing.OrderProcessingModuleException;
import ch.melrivel.walletapp.lib.modules.orderprocessing.implementation.exceptions.OrderProcessingInvalidArgumentException;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

public class ObservedPaymentUuids implements Serializable{

    private static final long serialVersionUID = -8050834930808646482L;

    private UUID pairingUuid;
    private UUID orderUuid;

    public ObservedPaymentUuids(final UUID pairingUuid, final UUID orderUuid) throws OrderProcessingModuleException {
        // Either UUID may be null on its own, and only both null is rejected. That case is wrapped
        // as an OrderProcessingInvalidArgumentException naming both parameters.
        if(null == pairingUuid && null == orderUuid) {
            throw new OrderProcessingInvalidArgumentException(
                    AbstractModuleException.createIllegalArgumentException("orderUuid, pairingUuid"));
        }

        this.pairingUuid = pairingUuid;
        this.orderUuid = orderUuid;
    }

    public UUID getPairingUuid() {
        return pairingUuid;
    }

    public UUID getOrderUuid() {
        return orderUuid;
    }

    /**
     * Only the order UUID can change after construction. Changing it also changes equals and
     * hashCode, so an instance held in a hash-based set or map should not be updated while it is
     * stored there.
     */
    public void setOrderUuid(final UUID orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public String toString() {
        return "ObservedPaymentUuids{" +
                "pairingUuid=" + pairingUuid +
                ", orderUuid=" + orderUuid +
                '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ObservedPaymentUuids)) {
            return false;
        }

        final ObservedPaymentUuids observedPaymentUuids = (ObservedPaymentUuids) o;
        return (Objects.equals(pairingUuid, observedPaymentUuids.getPairingUuid())
                && Objects.equals(orderUuid, observedPaymentUuids.getOrderUuid()));
    }

    @Override
    public int hashCode() {
        return Objects.hash(pairingUuid, orderUuid);
    }

}
