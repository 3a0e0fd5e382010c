package common

/**
 * An entry of a MELRIVEL ID list page, the type ViewModelModule binds its ObneVanItemListViewModel
 * ([app.ItemListViewModel]) for.
 */
interface ObneVanItem
