// Stand-in for pdfviewpager's PDFPagerAdapter (see remote/DownloadFile.java): one page a PDF page
// of the file in the cache folder. Pages are counted from the file; each is drawn as a plain
// placeholder with its number, not rendered.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFPagerAdapter extends PagerAdapter {
    private final Context context;
    private int pages;

    public PDFPagerAdapter(Context context, String fileName) {
        this.context = context;
        try {
            File file = new File(context.getCacheDir(), fileName);
            byte[] data = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            for (int off = 0, n; off < data.length && (n = in.read(data, off, data.length - off)) > 0; off += n) ;
            in.close();
            Matcher m = Pattern.compile("/Type\\s*/Page(?!s)").matcher(new String(data, "ISO-8859-1"));
            while (m.find()) pages++;
        } catch (java.io.IOException e) {
            pages = 0;
        }
    }

    @Override
    public int getCount() {
        return pages;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setGravity(Gravity.CENTER);
        page.setText((position + 1) + " / " + pages);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * close does nothing here, unlike the library's adapter, which releases its PDF renderer.
     */
    public void close() {
    }
}
