/*
 * Brings stored cards in line with a given list: syncCards matches incoming and stored cards by id
 * and passes inserts, updates and removals to the card DAO in one call.
 */
package o

import ch.melrivel.walletapp.lib.modules.transactionhistory.room.TwlDatabase

class CardRepository(database: TwlDatabase) {

    val cardDao = database.cardDao()

    suspend fun syncCards(cards: List<Card>) {
        // If ids repeat, the last card in the list wins.
        val newCards = cards.associateBy { it.id }
        val existingCards = loadCards().associateBy { it.id }
        val existingIds = existingCards.keys
        val cardToInsert = newCards - existingIds
        val cardsToUpdate = newCards.filterKeys { existingCards.containsKey(it) }

        // With incoming ids 1,2 and stored ids 2,3, card 1 is inserted, 2 updated and 3 removed.
        cardDao.sync(
            cards = cardToInsert.map { it.value.toStored() },
            updatedCards = cardsToUpdate.map { it.value.toRecord() },
            removedCardIds = (existingIds - newCards.keys).toList()
        )
    }

    suspend fun loadCards(): List<Card> {
        return cardDao.getAll().map { it.toDomain() }
    }

    suspend fun loadAllCards(): List<Card> {
        return cardDao.getAll(null).map { it.toDomain() }
    }

}
