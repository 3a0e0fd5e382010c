package o

/** The account selection step as its presenter (ListViewBase) answers it: the account chosen was refused. */
interface AccountSelectionView {
  fun showAccountNotValid()
}
