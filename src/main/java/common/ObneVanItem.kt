package common

/** An entry of a MELRIVEL ID list page, the type ViewModelModule binds [ObneVanItemListViewModel] for. */
interface ObneVanItem
