package ch.melrivel.scheme.sdk.model;

/**
 * Domain form of MelrivelMoreFavoriteItemInfo (Gson), the object the mappers fill from the backend answer.
 */
public class MelrivelMoreFavoriteItem extends MelrivelMoreBaseItem {

    private static final long serialVersionUID = 1L;
}
