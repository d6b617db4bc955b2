/*
 * Fetches the lottery list off the main thread and fills the fragment's lottery spinner on the
 * main thread. onPreExecute shows the progress indicator and onPostExecute hides it. errorMessage
 * is written in the background and read afterwards. onPostExecute picks a country from the saved
 * preference, the carrier, the locale or "US", keeping it only if the loaded lotteries offer it.
 * It then keeps the lotteries with a jurisdiction in that country, splits them into one entry per
 * ticket format of total length 15 or less, and wires the spinner to SpinnerSelectionListener.
 */
package app.lotto

import android.content.Context
import android.os.AsyncTask
import app.prefs.AppPrefs
import android.telephony.TelephonyManager
import android.widget.Toast
import app.ui.AppUtil
import org.mivavan.randomapp.R
import org.mivavan.randomapp.activity.RandomActivity
import org.mivavan.randomapp.network.model.Country
import org.mivavan.randomapp.network.model.Lottery
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import javax.xml.parsers.ParserConfigurationException
import org.xml.sax.SAXException

/**
 * The result is the lottery list, null if the activity or its view state is missing, or an empty list
 * after a caught failure; onPostExecute treats null and empty alike as a loading error.
 */
class LotteryLoadTask(val activityRef: WeakReference<LottoResultFragment>) : AsyncTask<Void, Void, Any>() {
    /**
     * Resolved once, when the task is constructed, from the fragment's host activity; later calls
     * use this captured reference.
     */
    val activity: RandomActivity? = activityRef.get()?.getActivity() as RandomActivity
    var errorMessage: String? = ""
    var countries: List<*>? = null

    override fun onPreExecute() {
        super.onPreExecute()
        // The fragment must still be reachable here, since the non-null assertion throws
        // otherwise.
        val fragment = activityRef.get()!!
        fragment.setProgressVisible(true)
    }

    override fun doInBackground(vararg voids: Void): Any? {
        try {
            // Yields null when the activity or its view state is gone; otherwise the call runs
            // synchronously on this background thread and its body becomes the result.
            return activity?.viewState?.let {
                it.api.getLotteries().execute().body()
            }
        } catch (e: IOException) {
            errorMessage = e.message
            e.printStackTrace()
        } catch (e: ParserConfigurationException) {
            errorMessage = e.message
            e.printStackTrace()
        } catch (e: SAXException) {
            errorMessage = e.message
            e.printStackTrace()
        }

        // Reached only after one of the caught exceptions, with errorMessage holding its message.
        return emptyList<Lottery>()
    }

    override fun onPostExecute(result: Any?) {
        val results = result as List<Lottery>?
        val fragment = activityRef.get()
        fragment?.setProgressVisible(false)
        // Elements of this list are treated as Country below, to look up the chosen country's
        // regions.
        countries = fragment?.pendingTasks
        if (results != null && results.isNotEmpty()) {
            if (errorMessage != "") {
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
            }
            // An empty stored value means no country has been saved yet.
            var country: String? = AppPrefs.prefs(activity).getString("lotteryCountry", "")
            if (country == "") {
                country = null
                fragment?.let {
                    val tm = it.requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    country = tm.networkCountryIso
                    if (country == "") { //no carrier data
                        country = it.requireContext().resources.configuration.locale.country
                        if (country == "") { //no locale country
                            country = "US"
                        }
                    }
                    // Uppercased so a value such as "us" matches the upper-case codes, for example
                    // "US".
                    country = country!!.uppercase(Locale.getDefault())
                }
            }
            val convertedList = ArrayList<String>()
            convertedList.addAll(AppUtil.getCountries(results))
            if (convertedList.isEmpty()) {
                Toast.makeText(activity, R.string.lottery_date_error, Toast.LENGTH_LONG).show()
                return
            }
            // Example: a detected "DE" with offered countries ["GB", "US"] becomes "GB". If the
            // fragment is gone, country stays null and also falls back to the first entry.
            if (!convertedList.contains(country)) {  //fall back to the first available country
                country = convertedList[0]
            }
            val editor = AppPrefs.editor(activity)
            editor.putString("lotteryCountry", country).commit()
            fragment?.titleView2?.text = country

            val country2 = country!!
            // regions stays null when there are no countries or none match, and only the first
            // matching entry is used.
            val filteredCountries = countries?.filter { (it as Country).getCountry() == country2 }
            var regions: Map<String, String>? = null
            if (filteredCountries != null) {
                if (filteredCountries.isNotEmpty()) {
                    regions = (filteredCountries[0] as Country).getRegions()
                }
            }

            val convertedList2 = ArrayList<Lottery>()
            for (next in results) {
                val jurisdictions = next.getJurisdictions()
                val countryList = jurisdictions.map { it.getCountry() }
                if (countryList.contains(country2)) {
                    val countryJurisdictions = next.getJurisdictions().filter { it.getCountry() == country2 }
                    val jurisdictionList = countryJurisdictions.toList()
                    val jurisdiction = if (jurisdictionList.isNotEmpty()) jurisdictionList[0] else null
                    // Example: one format of total length 12 keeps the original lottery, renamed
                    // with the flag false. Two formats of lengths 10 and 20 yield one new Lottery
                    // for the length-10 format, titled with the flag true. A single format longer
                    // than 15 falls to the loop and is dropped.
                    if (next.getTicketFormats().size == 1 && AppUtil.getTotalLength(next.getTicketFormats()[0]) <= 15) {
                        next.setName(AppUtil.buildLotteryTitle(next, next.getTicketFormats()[0], jurisdiction, false, regions))
                        convertedList2.add(next)
                    } else {
                        for (tic in next.getTicketFormats()) {
                            if (AppUtil.getTotalLength(tic) <= 15) {
                                val name = AppUtil.buildLotteryTitle(next, tic, jurisdiction, true, regions)
                                val ticketForm = listOf(tic)
                                val item = Lottery(name, ticketForm, next.getJurisdictions(), next.getUrl(), next.getDrawDays(), next.getAffiliateLinks())
                                convertedList2.add(item)
                            }
                        }
                    }
                }
            }
            // An empty list stops here. The first entry is only chosen as a default when the
            // fragment has no lottery yet.
            if (fragment?.lottery == null || convertedList2.isEmpty()) {
                if (convertedList2.isEmpty()) {
                    Toast.makeText(activity, R.string.lottery_date_error, Toast.LENGTH_LONG).show()
                    return
                }
                fragment?.setLottery(convertedList2[0])
            }
            val convertedList3 = ArrayList<String>()
            for (item in convertedList2) {
                convertedList3.add(item.getName())
            }
            // The spinner shows names only; selection marks the fragment's current lottery by
            // name.
            val adapter = ItemAdapter(activity, android.R.layout.simple_spinner_item, convertedList3, 0)
            adapter.activity = activity
            adapter.items = convertedList3
            adapter.selection = fragment?.lottery?.getName()
            fragment?.spinner?.adapter = adapter
            // taskType 0 selects the lottery branch of the listener, which resolves a chosen name
            // back to an entry of convertedList2.
            fragment?.spinner?.onItemSelectedListener = SpinnerSelectionListener(fragment, convertedList2, adapter, this, 0)
            val prefs = AppPrefs.prefs(activity!!)
            // The index saved by the listener is reused only while it is inside the new list.
            // Otherwise the first entry is set without moving the spinner.
            val index = prefs.getInt("lotteryIndex", 0)
            if (convertedList2.size <= index) {
                fragment?.setLottery(convertedList2[0])
            } else {
                fragment?.setLottery(convertedList2[index])
                fragment?.spinner?.setSelection(index)
            }
            if (fragment != null && fragment.isRestoring) {
                fragment.isRestoring = false
                // A restore is handled once: the flag is cleared before the follow-up task starts.
                RandomTask(activityRef, 4).execute()
            }
            super.onPostExecute(results)
        } else {
            // Covers both a null result and the empty list returned after a caught failure.
            val message = activity?.getString(R.string.loading_error)
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
    }
}
