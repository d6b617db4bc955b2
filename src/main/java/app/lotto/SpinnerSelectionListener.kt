/*
 * Reacts to spinner selections for lottery and coin lists, with taskType picking the branch: 0 for
 * lottery names, any other value for coins. Each branch sets the fragment's current item, updates
 * the adapter's selection and saves the position in preferences.
 */
package app.lotto

import android.os.AsyncTask
import app.prefs.AppPrefs
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.coins.loader.CoinFragment
import app.coins.loader.CoinLoadTask
import app.ui2.ModeFragment
import org.mivavan.randomapp.network.model.Coin
import org.mivavan.randomapp.network.model.Lottery

class SpinnerSelectionListener(val parent: ModeFragment?, val elemList: List<*>, val adapter: ArrayAdapter<*>,
                               val task: AsyncTask<*, *, *>, val taskType: Int)
    : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (taskType) {
            0 -> {  // Lottery List
                val selection = adapterView!!.getItemAtPosition(position) as String
                val lf = (parent as LottoResultFragment?)
                // Matches by name, so duplicate names resolve to the earliest entry in elemList.
                lf?.setLottery(elemList.first { (it as Lottery).name == selection } as Lottery)
                (adapter as ItemAdapter).selection = selection
                val editor = AppPrefs.editor((task as LotteryLoadTask).activity)
                // LotteryLoadTask reads this index on its next load and falls back to the first
                // entry when it is out of range.
                editor.putInt("lotteryIndex", position).commit()
            }
            else -> {  // Coin List
                val cf = parent as CoinFragment?
                cf?.currentCoin = elemList[position] as Coin
                val selection = cf?.currentCoin
                (adapter as ItemAdapter).selection = selection
                val editor = AppPrefs.editor((task as CoinLoadTask).activity)
                editor.putInt("coinIndex", position).commit()
            }
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }
}
