/*
 * Runs one of three background jobs chosen by mode, then updates the user interface on the main
 * thread. Mode 0 unpacks bundled coin images from a raw zip into the app's files directory if a
 * marker file is missing, then fetches the category list; its onPostExecute fills a CoinFragment
 * spinner from the category saved in preferences and starts a mode-2 task. Mode 1 fetches the same
 * list and shows the category names in a ListModeFragment, re-selecting the saved one. Mode 2
 * downloads obverse and reverse images that are not yet stored locally. errorMessage is the state
 * shared between the phases: doInBackground sets it when something fails, and onPostExecute
 * decides between success and failure from it.
 */
package app.coins.loader

import android.content.res.Resources
import android.os.AsyncTask
import app.prefs.AppPrefs
import android.widget.ListView
import android.widget.Toast

import app.lotto.ItemAdapter
import app.lotto.ItemClickListener
import app.lotto.ListSelectRunnable
import app.lotto.SpinnerSelectionListener

import api.ApiClientHolder
import app.ui.AppUtil
import app.ui.TextListAdapter
import app.util.CoinUtils
import format.CoinFormatter

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Arrays
import java.util.zip.ZipInputStream

import org.mivavan.randomapp.R
import org.mivavan.randomapp.activity.RandomActivity
import org.mivavan.randomapp.network.model.Category
import org.mivavan.randomapp.network.model.Coin

/**
 * The primary constructor is private, so mode 2 always receives a category list as target, and
 * modes 0 and 1 receive a WeakReference to a fragment. The activity is held strongly; only the
 * fragment is held weakly.
 */
class CoinLoadTask private constructor(val mode: Int, val target: Any?, val activity: RandomActivity?) : AsyncTask<Any, Any, Any>() {

    /**
     * Stays "" while nothing fails. Modes 0 and 2 treat any other value as a failure, while mode 1
     * ignores null or blank values.
     */
    var errorMessage: String? = ""

    /**
     * Builds the mode-2 image download task for the given categories; mode 0's onPostExecute
     * starts one of these after a successful fetch.
     */
    constructor(activity: RandomActivity, categories: List<Category>) : this(2, categories, activity)

    // Mode 1 is bound to a ListModeFragment, any other mode to a CoinFragment
    constructor(target: WeakReference<*>, mode: Int) : this(
        mode,
        target,
        if (mode == 1) (target.get()!! as ListModeFragment).requireActivity() as RandomActivity?
        else (target.get() as CoinFragment?)?.requireActivity() as RandomActivity
    )

    /**
     * Runs off the main thread. It returns the fetched category list for modes 0 and 1; in every
     * other case, and on any caught failure, it returns null.
     */
    override fun doInBackground(vararg params: Any?): Any? {
        when (mode) {
            0 -> {
                val ctx = activity
                if (ctx != null) {
                    // fileList gives only the names in the app's private files directory, so the
                    // check below looks at one file name and nothing else.
                    val files = Arrays.asList(*ctx.fileList())
                    // Unpack the bundled coin images on first run
                    if (!files.contains("antique_antonius-pius_obverse.png")) {
                        ctx.filesDir.mkdirs()
                        val sAbsolutePath = ctx.filesDir.absolutePath
                        try {
                            val coins_zip: InputStream? = ctx.resources.openRawResource(R.raw.coins)
                            if (coins_zip == null) {
                                throw RuntimeException("Cannot load coins.zip")
                            }
                            // Each entry name is resolved against the files directory. Directory
                            // entries are created, and file entries are written out in full.
                            val zis = ZipInputStream(coins_zip)
                            while (true) {
                                val ze = zis.nextEntry
                                if (ze == null) {
                                    break
                                }
                                if (ze.isDirectory) {
                                    val dir = File(sAbsolutePath, ze.name)
                                    if (!dir.exists()) {
                                        dir.mkdirs()
                                    }
                                } else {
                                    val buffer = ByteArray(2048)
                                    val newFile = File(sAbsolutePath, ze.name)
                                    val fout = FileOutputStream(newFile)
                                    val dest = BufferedOutputStream(fout, 2048)
                                    while (true) {
                                        // read returns -1 at the end of the current entry, not the
                                        // whole archive, so this inner loop copies exactly one
                                        // file.
                                        val num = zis.read(buffer, 0, buffer.size)
                                        if (num == -1) {
                                            break
                                        }
                                        dest.write(buffer, 0, num)
                                    }
                                    // Each output file is flushed and closed before the next entry
                                    // is read.
                                    dest.flush()
                                    dest.close()
                                }
                            }
                            zis.close()
                        } catch (e: IOException) {
                            // Unzip failures are stored in errorMessage, so onPostExecute shows
                            // them in a toast.
                            errorMessage = "Cannot unzip coins.zip: " + e.message
                            e.printStackTrace()
                        }
                    }
                }

                // The fetch runs even when unzipping failed. errorMessage still holds the unzip
                // message in that case, so onPostExecute takes its failure branch even if the
                // fetch succeeds.
                if (ctx != null) {
                    try {
                        val vs: ApiClientHolder? = ctx.viewState
                        if (vs != null) {
                            // The call blocks this background thread until the response arrives. A
                            // null body sends onPostExecute into its failure branch.
                            return vs.coinRepository.coins.execute().body()
                        }
                    } catch (e: IOException) {
                        errorMessage = "IO Error: " + e.message
                        e.printStackTrace()
                    }
                }
            }
            1 -> {
                try {
                    // This is the same fetch as mode 0 without unpacking the images, and it also
                    // catches a missing resource.
                    val vs2: ApiClientHolder = activity!!.viewState
                    return vs2.coinRepository.coins.execute().body()
                } catch (e: IOException) {
                    errorMessage = e.message
                    e.printStackTrace()
                } catch (e: Resources.NotFoundException) {
                    errorMessage = e.message
                    e.printStackTrace()
                }

            }
            else -> {
                val ctx2 = activity
                try {
                    // In mode 2, target is the category list passed to the secondary constructor.
                    val categories = target as List<Category>
                    for (category in CoinUtils.collectCoins(categories)) {
                        val item = category as Coin
                        // The local name is the text after the last "/" of the image path, so
                        // "img/coins/a.png" becomes "a.png". A download happens only when no
                        // non-empty file with that name exists.
                        if (!AppUtil.hasNonEmptyFile(ctx2, item.imageObverse.substringAfterLast("/"))) {
                            AppUtil.downloadFile(ctx2, item.imageObverse)
                        }
                        if (!AppUtil.hasNonEmptyFile(ctx2, item.imageReverse.substringAfterLast("/"))) {
                            AppUtil.downloadFile(ctx2, item.imageReverse)
                        }
                    }
                } catch (e: NoSuchAlgorithmException) {
                    errorMessage = e.message
                    e.printStackTrace()
                } catch (e: Resources.NotFoundException) {
                    errorMessage = e.message
                    e.printStackTrace()
                } catch (e: IOException) {
                    errorMessage = e.message
                    e.printStackTrace()
                }

            }
        }
        return null
    }

    /**
     * Runs on the main thread with the value returned by doInBackground.
     */
    override fun onPostExecute(result: Any?) {
        var categoryResult: Category? = null
        when (mode) {
            0 -> {
                val categories = result as List<Category>?
                val ref = (target as WeakReference<*>).get() as CoinFragment?
                if (activity != null && errorMessage == "" && categories != null) {
                    // The image download starts only while the fragment is still attached to an
                    // activity.
                    if (ref != null && ref.mHost != null && ref.mAdded && ref.activity != null) {
                        CoinLoadTask(ref.requireActivity() as RandomActivity, categories).execute()
                    }
                    // The saved category name and coin index are read here. An empty name falls
                    // back to the default category string, which is stored with commit, a
                    // synchronous write.
                    var coinCategory = AppPrefs.prefs(activity).getString("coinCategory", "")
                    val coinIdx = AppPrefs.prefs(activity).getInt("coinIndex", 0)
                    if (coinCategory == "") {
                        coinCategory = activity.resources.getString(R.string.coins_category_acuunt)
                        AppPrefs.editor(activity).putString("coinCategory", coinCategory).commit()
                    }
                    // A linear search keeps the first category whose name equals the saved one;
                    // categoryResult stays null when nothing matches.
                    val iterator = categories.iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            break
                        }
                        val category = iterator.next()
                        if (category.categoryName == coinCategory) {
                            categoryResult = category
                            break
                        }
                    }
                    // If no category name matches, an empty list is used instead.
                    val coins = categoryResult?.coins ?: emptyList()
                    // The labels match coins index by index, so a spinner position selects the
                    // coin at the same index.
                    val categoryArray = ArrayList<Any>(coins.size)
                    for (item in coins) {
                        categoryArray.add(CoinFormatter.label(item as Coin))
                    }
                    val ada = ItemAdapter(activity, android.R.layout.simple_spinner_item, categoryArray, 2)
                    ada.activity = activity
                    ada.items = coins
                    ref?.modeSpinner?.adapter = ada
                    // The listener receives this task and the coin list, and reacts to later
                    // spinner selections.
                    ref?.modeSpinner?.onItemSelectedListener =
                            SpinnerSelectionListener(ref, coins, ada, this@CoinLoadTask, 1)
                    // The saved index is used only while it is in range. For example, a saved
                    // index of 5 with 3 coins falls back to the first coin, and the spinner keeps
                    // its default position.
                    if (coins.size > coinIdx) {
                        ref?.currentCoin = coins[coinIdx] as Coin
                        ref?.modeSpinner?.setSelection(coinIdx)
                    } else {
                        ref?.currentCoin = coins[0] as Coin
                    }
                    // The adapter's selection mirrors the fragment's current coin, or is null when
                    // no coin is set.
                    ada.selection = if (ref?.currentCoin != null) ref.currentCoin as Any else null
                    ref?.setProgressVisible(false)
                    super.onPostExecute(result)
                } else {
                    // In the failure branch the progress indicator is hidden and the stored error
                    // is shown in a toast.
                    ref?.setProgressVisible(false)
                    if (activity != null) {
                        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
                        // When the device has no network connection, the fragment's message view
                        // also shows the connection error across three lines.
                        if (!activity.isNetworkConnected && ref != null) {
                            ref.messageView.setLines(3)
                            ref.messageView.text = ref.getString(R.string.no_connection_exception)
                        }
                    }
                }
            }
            1 -> {
                val categories = result as List<Category>?
                val ref = (target as WeakReference<*>).get() as ListModeFragment?
                ref?.setProgressVisible(false)
                val message = errorMessage
                if (!(message == null || message.isBlank())) {
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
                }
                // A null result shows a second toast with the connection error and returns,
                // leaving the list unchanged.
                if (categories == null) {
                    Toast.makeText(activity, ref?.getString(R.string.no_connection_exception), Toast.LENGTH_LONG).show()
                    return
                }
                // Category names are kept in the same order as the categories, so a list position
                // maps back to its category.
                val categoryArray = ArrayList<String>(categories.size)
                for (entry in categories) {
                    categoryArray.add(entry.categoryName)
                }
                val adapter = TextListAdapter(activity, categoryArray)
                ref?.resultList?.adapter = adapter
                ref?.resultList?.choiceMode = ListView.CHOICE_MODE_SINGLE
                ref?.resultList?.onItemClickListener = ItemClickListener(categoryArray, ref, 1)
                // The saved category is restored by searching the adapter's items for its name.
                val coinCategory = AppPrefs.prefs(activity).getString("coinCategory", "")
                if (coinCategory != "") {
                    val size = adapter.items.size
                    var i = 0
                    while (true) {
                        if (i >= size) {
                            break
                        }
                        val entry = adapter.items[i] as String
                        if (coinCategory == entry) {
                            val it = i
                            // post queues the selection on the list's message queue, so it runs
                            // after the list has taken the new adapter.
                            ref?.resultList?.post(ListSelectRunnable(ref, it, 1))
                            break
                        }
                        i++
                    }
                    super.onPostExecute(result)
                }
            }
            else -> {
                super.onPostExecute(result)
                // Mode 2 changes nothing on screen; it only reports a failure in a toast.
                if (errorMessage != "") {
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Runs on the main thread before doInBackground and shows the progress indicator of the
     * fragment, if that fragment is still reachable. Mode 2 shows no progress indicator.
     */
    override fun onPreExecute() {
        when (mode) {
            0 -> {
                val fragment = (target as WeakReference<*>).get() as CoinFragment?
                fragment?.setProgressVisible(true)
                super.onPreExecute()
            }
            1 -> {
                val fragment = (target as WeakReference<*>).get() as ListModeFragment?
                fragment?.setProgressVisible(true)
                super.onPreExecute()
            }
            else -> {
                super.onPreExecute()
            }
        }
    }
}
